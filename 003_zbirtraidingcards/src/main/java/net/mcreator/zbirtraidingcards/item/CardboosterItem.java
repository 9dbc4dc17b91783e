/*
 * A booster pack item. On a normal use, the server draws one weighted random card, gives it to the
 * player and plays a sound whose strength rises with the card's tier. Rare draws are also
 * announced in chat to every player, and one booster is used up unless the player is in creative
 * mode. A sneaking use opens a six-row chest-style view of every card with its rarity and percent
 * labels. CardReward carries the card item and its display data, which the draw, the preview and
 * the announcement all read. BoosterPreviewMenu and PreviewSlot make the top grid read-only, and
 * openSingleCardViewGui reuses the same menu to show one card.
 */
package net.mcreator.zbirtraidingcards.item;

import net.mcreator.zbirtraidingcards.init.ZbirtraidingcardsModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class CardboosterItem extends Item {
	public CardboosterItem() {
		super(new Item.Properties().rarity(Rarity.UNCOMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack boosterStack = player.getItemInHand(hand);

		// The sneak branch draws no card and uses up nothing. Only the server side opens the
		// preview, while both sides swing the arm. sidedSuccess reports success on the client and
		// consume on the server.
		if (player.isShiftKeyDown()) {
			if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
				this.openCardsPreviewGui(serverPlayer);
				level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 0.6F, 1.2F);
			}
			player.swing(hand, true);
			return InteractionResultHolder.sidedSuccess(boosterStack, level.isClientSide());
		}

		// Only the server draws and grants the card. The client would roll its own independent
		// result, which could differ from the real one.
		if (!level.isClientSide()) {
			CardReward cardReward = this.getRandomCard(level);
			ItemStack reward = new ItemStack(cardReward.item());
			// addItem returns false when the card does not fit in the inventory. In that case it
			// is dropped into the world instead, so a full inventory never loses a reward.
			if (!player.addItem(reward)) {
				player.drop(reward, false);
			}

			// With the current card data, announce is true only for the six special, golden and
			// secret cards. Ordinary family cards are never broadcast.
			if (cardReward.announce()) {
				this.announceRareDrop(level, player, cardReward);
			}

			// The sound is chosen by tier. The secret card layers three sounds, other special
			// cards play one higher-pitched toast sound, and ordinary cards play a level-up sound.
			if (cardReward.rarest()) {
				level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 1.4F, 0.75F);
				level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 1.2F, 0.9F);
				level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS, 1.0F, 1.0F);
			} else if (cardReward.specialVisual()) {
				level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 0.9F, 1.25F);
			} else {
				level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 0.8F, 1.2F);
			}

			// Creative players (instabuild) keep their booster, so one pack can be opened again
			// and again.
			if (!player.getAbilities().instabuild) {
				boosterStack.shrink(1);
			}
		}

		player.swing(hand, true);
		return InteractionResultHolder.sidedSuccess(boosterStack, level.isClientSide());
	}

	private void openCardsPreviewGui(ServerPlayer player) {
		// The 54 slots match the six rows of nine that BoosterPreviewMenu lays out over this
		// container.
		SimpleContainer container = new SimpleContainer(54);
		// The 18 indices place the cards in the grid. Index 10 is row 1, column 1 (zero-based), so
		// 10–16 and 19–25 fill columns 1–7 of rows 1 and 2, and 29–32 fill columns 2–5 of row 3.
		// The loop stops at the shorter of the two arrays, so a card added beyond 18 would not
		// appear.
		int[] slots = {10, 11, 12, 13, 14, 15, 16, 19, 20, 21, 22, 23, 24, 25, 29, 30, 31, 32};
		CardReward[] cards = getAllPreviewCards();

		for (int i = 0; i < cards.length && i < slots.length; i++) {
			CardReward card = cards[i];
			ItemStack stack;
			// The rarest card is shown only as a black pane with a "secret card" title, so its
			// item stays hidden in the preview.
			if (card.rarest()) {
				stack = new ItemStack(Items.BLACK_STAINED_GLASS_PANE);
				stack.set(DataComponents.CUSTOM_NAME, Component.literal("?  -  TAJNA KARTA").withStyle(ChatFormatting.WHITE, ChatFormatting.BOLD));
			} else {
				stack = new ItemStack(card.item());
				// The title joins name, rarity and percent. For example, it gives "Zbir Bandyta
				// Normalny  -  NORMALNA  -  50%" in bold gray.
				stack.set(DataComponents.CUSTOM_NAME, Component.literal(card.displayName() + "  -  " + card.rarityLabel() + "  -  " + card.percentLabel()).withStyle(card.color(), ChatFormatting.BOLD));
			}
			container.setItem(slots[i], stack);
		}

		// The lambda captures the filled container, and a fresh menu is built around it each time
		// the screen opens.
		player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new BoosterPreviewMenu(id, inventory, container), Component.literal("Zbiry SMP Cards - dropy")));
	}

	/**
	 * Every one of the 54 slots is first filled with a black pane named with a single space, so
	 * hovering shows an empty title. The copied card then goes into slot 22, which is row 2,
	 * column 4, the middle of the grid.
	 */
	public static void openSingleCardViewGui(ServerPlayer player, ItemStack sourceStack, Component cardTitle) {
		SimpleContainer container = new SimpleContainer(54);
		for (int i = 0; i < 54; i++) {
			ItemStack background = new ItemStack(Items.BLACK_STAINED_GLASS_PANE);
			background.set(DataComponents.CUSTOM_NAME, Component.literal(" "));
			container.setItem(i, background);
		}
		// A copy with count 1 goes into the view, so the preview never holds or changes the
		// caller's own stack.
		ItemStack cardPreview = sourceStack.copy();
		cardPreview.setCount(1);
		container.setItem(22, cardPreview);
		player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new BoosterPreviewMenu(id, inventory, container), Component.literal("Podgląd Karty: ").append(cardTitle.copy())));
	}

	/**
	 * A new array is built on each call. Its order sets the preview slot order, and the last entry
	 * must stay the rarest one, which the preview hides. The same card data is written out again
	 * in getRandomCard and the pick methods, so any change must be made in both places. The
	 * percent labels are display text only and do not drive the draw.
	 */
	public static CardReward[] getAllPreviewCards() {
		return new CardReward[]{new CardReward(ZbirtraidingcardsModItems.NORMALBANDYTAZBIR.get(), false, "50%", "NORMALNA", ChatFormatting.GRAY, false, false, "Zbir Bandyta Normalny"),
				new CardReward(ZbirtraidingcardsModItems.RAREBANDYTAZBIR.get(), false, "30%", "RZADKA", ChatFormatting.BLUE, false, false, "Zbir Bandyta Rzadki"),
				new CardReward(ZbirtraidingcardsModItems.EPICBANDYTAZBIR.get(), false, "20%", "EPICKA", ChatFormatting.DARK_PURPLE, false, false, "Zbir Bandyta Epicki"),
				new CardReward(ZbirtraidingcardsModItems.MYTHICBANDYTAZBIR.get(), false, "10%", "LEGENDARNA", ChatFormatting.RED, false, false, "Zbir Bandyta Legendarny"),
				new CardReward(ZbirtraidingcardsModItems.NORMALFARMERZBIR.get(), false, "50%", "NORMALNA", ChatFormatting.GRAY, false, false, "Zbir Farmer Normalny"),
				new CardReward(ZbirtraidingcardsModItems.RAREFARMERZBIR.get(), false, "30%", "RZADKA", ChatFormatting.BLUE, false, false, "Zbir Farmer Rzadki"),
				new CardReward(ZbirtraidingcardsModItems.EPICFARMERZBIR.get(), false, "20%", "EPICKA", ChatFormatting.DARK_PURPLE, false, false, "Zbir Farmer Epicki"),
				new CardReward(ZbirtraidingcardsModItems.MYTHICFARMERZBIR.get(), false, "10%", "LEGENDARNA", ChatFormatting.RED, false, false, "Zbir Farmer Legendarny"),
				new CardReward(ZbirtraidingcardsModItems.NORMALKURIERZBIR.get(), false, "50%", "NORMALNA", ChatFormatting.GRAY, false, false, "Zbir Kurier Normalny"),
				new CardReward(ZbirtraidingcardsModItems.RAREKURIERZBIR.get(), false, "30%", "RZADKA", ChatFormatting.BLUE, false, false, "Zbir Kurier Rzadki"),
				new CardReward(ZbirtraidingcardsModItems.EPICKURIERZBIR.get(), false, "20%", "EPICKA", ChatFormatting.DARK_PURPLE, false, false, "Zbir Kurier Epicki"),
				new CardReward(ZbirtraidingcardsModItems.MYTHICKURIERZBIR.get(), false, "10%", "LEGENDARNA", ChatFormatting.RED, false, false, "Zbir Kurier Legendarny"),
				new CardReward(ZbirtraidingcardsModItems.SPECIALWALENTYNKOWYZBIR.get(), true, "1%", "SPECJALNA", ChatFormatting.LIGHT_PURPLE, false, true, "Walentynkowy Zbir"),
				new CardReward(ZbirtraidingcardsModItems.SPECIALSUMMERZBIR.get(), true, "0.5%", "SPECJALNA", ChatFormatting.AQUA, false, true, "Summer Zbir"),
				new CardReward(ZbirtraidingcardsModItems.SPECIALWINTERZBIR.get(), true, "0.5%", "SPECJALNA", ChatFormatting.AQUA, false, true, "Winter Zbir"),
				new CardReward(ZbirtraidingcardsModItems.LEGENDARYGOLDENKID.get(), true, "1%", "ZŁOTA", ChatFormatting.GOLD, false, true, "Złoty Dzieciak"),
				new CardReward(ZbirtraidingcardsModItems.LEGENDARYGOLDENRUDY.get(), true, "1%", "ZŁOTA", ChatFormatting.GOLD, false, true, "Złoty Rudy"),
				new CardReward(ZbirtraidingcardsModItems.LEGENDARYGOLDENZBIR.get(), true, "0.1%", "TAJNA", ChatFormatting.GOLD, true, true, "✦ Złoty Zbir ✦")};
	}

	/**
	 * Returns early when the level has no server, so there is nowhere to broadcast.
	 */
	private void announceRareDrop(Level level, Player player, CardReward cardReward) {
		if (level.getServer() == null) {
			return;
		}

		Component message;
		if (cardReward.rarest()) {
			message = Component.literal("✦✦✦ NAJRZADSZY DROP ✦✦✦ ").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)
					.append(Component.literal(player.getName().getString()).withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD))
					.append(Component.literal(" otworzył booster i trafił ").withStyle(ChatFormatting.WHITE))
					.append(Component.literal("[TAJNA 0.1%] ").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD))
					.append(Component.literal(cardReward.displayName()).withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD))
					.append(Component.literal(" ✦").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
		} else if (cardReward.specialVisual()) {
			// The header depends on the rarity label text. Only cards labelled "ZŁOTA" get the
			// golden header, and any other special card gets the special header.
			String header = cardReward.rarityLabel().equals("ZŁOTA") ? "✦ ZŁOTY DROP ✦ " : "✦ SPECJALNY DROP ✦ ";
			message = Component.literal(header).withStyle(cardReward.color(), ChatFormatting.BOLD)
					.append(Component.literal(player.getName().getString()).withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD))
					.append(Component.literal(" wydropił ").withStyle(ChatFormatting.WHITE))
					.append(Component.literal("[" + cardReward.rarityLabel() + " | " + cardReward.percentLabel() + "] ").withStyle(cardReward.color(), ChatFormatting.BOLD))
					.append(Component.literal(cardReward.displayName()).withStyle(cardReward.color(), ChatFormatting.BOLD))
					.append(Component.literal("!").withStyle(cardReward.color(), ChatFormatting.BOLD));
		} else {
			message = Component.literal("[KARTY] ").withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD)
					.append(Component.literal("Gracz ").withStyle(ChatFormatting.WHITE))
					.append(Component.literal(player.getName().getString()).withStyle(ChatFormatting.YELLOW))
					.append(Component.literal(" wydropił ").withStyle(ChatFormatting.WHITE))
					.append(Component.literal("[" + cardReward.rarityLabel() + "] ").withStyle(cardReward.color(), ChatFormatting.BOLD))
					.append(Component.literal(cardReward.displayName()).withStyle(cardReward.color()))
					.append(Component.literal(" (" + cardReward.percentLabel() + ")!").withStyle(ChatFormatting.GRAY));
		}

		// The false flag sends the message to chat rather than the action bar, for every player on
		// the server.
		level.getServer().getPlayerList().broadcastSystemMessage(message, false);
	}

	/**
	 * roll lies in [0, 100). The six special cards take the lowest 4.1 of that range through
	 * cumulative thresholds. For example, a roll of 2.3 fails the checks at 0.1, 1.1 and 2.1 but
	 * passes 2.6, and so gives the winter card. The gaps between thresholds give 0.1, 1, 1, 0.5,
	 * 0.5 and 1 percent.
	 */
	private CardReward getRandomCard(Level level) {
		double roll = level.getRandom().nextDouble() * 100.0;

		if (roll < 0.1) {
			return new CardReward(ZbirtraidingcardsModItems.LEGENDARYGOLDENZBIR.get(), true, "0.1%", "TAJNA", ChatFormatting.GOLD, true, true, "✦ Złoty Zbir ✦");
		}

		if (roll < 1.1) {
			return new CardReward(ZbirtraidingcardsModItems.LEGENDARYGOLDENRUDY.get(), true, "1%", "ZŁOTA", ChatFormatting.GOLD, false, true, "Złoty Rudy");
		}

		if (roll < 2.1) {
			return new CardReward(ZbirtraidingcardsModItems.LEGENDARYGOLDENKID.get(), true, "1%", "ZŁOTA", ChatFormatting.GOLD, false, true, "Złoty Dzieciak");
		}

		if (roll < 2.6) {
			return new CardReward(ZbirtraidingcardsModItems.SPECIALWINTERZBIR.get(), true, "0.5%", "SPECJALNA", ChatFormatting.AQUA, false, true, "Winter Zbir");
		}

		if (roll < 3.1) {
			return new CardReward(ZbirtraidingcardsModItems.SPECIALSUMMERZBIR.get(), true, "0.5%", "SPECJALNA", ChatFormatting.AQUA, false, true, "Summer Zbir");
		}

		if (roll < 4.1) {
			return new CardReward(ZbirtraidingcardsModItems.SPECIALWALENTYNKOWYZBIR.get(), true, "1%", "SPECJALNA", ChatFormatting.LIGHT_PURPLE, false, true, "Walentynkowy Zbir");
		}

		// The remaining 95.9% first picks one of three families with equal chance, then picks a
		// rarity inside that family.
		int family = level.getRandom().nextInt(3);
		// rarityRoll lies in 0–109. The tiers therefore have weights 50, 30, 20 and 10 out of 110,
		// not out of 100. A normal card in one family comes to about 0.959 / 3 × 50 / 110 ≈ 14.5%
		// of all draws, and a legendary one to about 2.9%.
		int rarityRoll = level.getRandom().nextInt(110);

		if (family == 0) {
			return this.pickBandytazbir(rarityRoll);
		}

		if (family == 1) {
			return this.pickFarmerzbir(rarityRoll);
		}

		return this.pickKurierzbir(rarityRoll);
	}

	/**
	 * The three pick methods share thresholds 50, 80 and 100. Rolls 0–49 give normal, 50–79 rare,
	 * 80–99 epic and 100–109 legendary.
	 */
	private CardReward pickBandytazbir(int rarityRoll) {
		if (rarityRoll < 50) {
			return new CardReward(ZbirtraidingcardsModItems.NORMALBANDYTAZBIR.get(), false, "50%", "NORMALNA", ChatFormatting.GRAY, false, false, "Zbir Bandyta Normalny");
		}
		if (rarityRoll < 80) {
			return new CardReward(ZbirtraidingcardsModItems.RAREBANDYTAZBIR.get(), false, "30%", "RZADKA", ChatFormatting.BLUE, false, false, "Zbir Bandyta Rzadki");
		}
		if (rarityRoll < 100) {
			return new CardReward(ZbirtraidingcardsModItems.EPICBANDYTAZBIR.get(), false, "20%", "EPICKA", ChatFormatting.DARK_PURPLE, false, false, "Zbir Bandyta Epicki");
		}
		return new CardReward(ZbirtraidingcardsModItems.MYTHICBANDYTAZBIR.get(), false, "10%", "LEGENDARNA", ChatFormatting.RED, false, false, "Zbir Bandyta Legendarny");
	}

	private CardReward pickFarmerzbir(int rarityRoll) {
		if (rarityRoll < 50) {
			return new CardReward(ZbirtraidingcardsModItems.NORMALFARMERZBIR.get(), false, "50%", "NORMALNA", ChatFormatting.GRAY, false, false, "Zbir Farmer Normalny");
		}
		if (rarityRoll < 80) {
			return new CardReward(ZbirtraidingcardsModItems.RAREFARMERZBIR.get(), false, "30%", "RZADKA", ChatFormatting.BLUE, false, false, "Zbir Farmer Rzadki");
		}
		if (rarityRoll < 100) {
			return new CardReward(ZbirtraidingcardsModItems.EPICFARMERZBIR.get(), false, "20%", "EPICKA", ChatFormatting.DARK_PURPLE, false, false, "Zbir Farmer Epicki");
		}
		return new CardReward(ZbirtraidingcardsModItems.MYTHICFARMERZBIR.get(), false, "10%", "LEGENDARNA", ChatFormatting.RED, false, false, "Zbir Farmer Legendarny");
	}

	private CardReward pickKurierzbir(int rarityRoll) {
		if (rarityRoll < 50) {
			return new CardReward(ZbirtraidingcardsModItems.NORMALKURIERZBIR.get(), false, "50%", "NORMALNA", ChatFormatting.GRAY, false, false, "Zbir Kurier Normalny");
		}
		if (rarityRoll < 80) {
			return new CardReward(ZbirtraidingcardsModItems.RAREKURIERZBIR.get(), false, "30%", "RZADKA", ChatFormatting.BLUE, false, false, "Zbir Kurier Rzadki");
		}
		if (rarityRoll < 100) {
			return new CardReward(ZbirtraidingcardsModItems.EPICKURIERZBIR.get(), false, "20%", "EPICKA", ChatFormatting.DARK_PURPLE, false, false, "Zbir Kurier Epicki");
		}
		return new CardReward(ZbirtraidingcardsModItems.MYTHICKURIERZBIR.get(), false, "10%", "LEGENDARNA", ChatFormatting.RED, false, false, "Zbir Kurier Legendarny");
	}

	/**
	 * Holds one card's item and how it is presented. Fields are final, and the constructor is
	 * private, so only the enclosing item class creates rewards. Apart from item(), the accessors
	 * are readable only inside that class.
	 */
	public static class CardReward {
		private final Item item;
		/**
		 * Decides whether announceRareDrop is called after the draw.
		 */
		private final boolean announce;
		private final String percentLabel;
		private final String rarityLabel;
		private final ChatFormatting color;
		/**
		 * Set only for the secret golden card. It hides the card in the preview and selects the
		 * triple sound and the top-tier announcement.
		 */
		private final boolean rarest;
		/**
		 * Marks the special and golden cards. It selects the toast sound and the special
		 * announcement header.
		 */
		private final boolean specialVisual;
		private final String displayName;

		private CardReward(Item item, boolean announce, String percentLabel, String rarityLabel, ChatFormatting color, boolean rarest, boolean specialVisual, String displayName) {
			this.item = item;
			this.announce = announce;
			this.percentLabel = percentLabel;
			this.rarityLabel = rarityLabel;
			this.color = color;
			this.rarest = rarest;
			this.specialVisual = specialVisual;
			this.displayName = displayName;
		}

		public Item item() {
			return this.item;
		}

		private boolean announce() {
			return this.announce;
		}

		private String percentLabel() {
			return this.percentLabel;
		}

		private String rarityLabel() {
			return this.rarityLabel;
		}

		private ChatFormatting color() {
			return this.color;
		}

		private boolean rarest() {
			return this.rarest;
		}

		private boolean specialVisual() {
			return this.specialVisual;
		}

		private String displayName() {
			return this.displayName;
		}
	}

	/**
	 * A read-only chest-style menu over a preview container. The 54 preview slots come first,
	 * followed by the player's inventory.
	 */
	private static class BoosterPreviewMenu extends AbstractContainerMenu {
		private final Container previewContainer;

		private BoosterPreviewMenu(int id, Inventory playerInventory, Container previewContainer) {
			// GENERIC_9x6 tells the client to show a six-row chest screen. The client builds its
			// slots in the same order as this menu, because slots are matched by index.
			super(MenuType.GENERIC_9x6, id);
			this.previewContainer = previewContainer;
			// startOpen here is paired with stopOpen in removed, so the container is told when a
			// viewer opens and closes the menu.
			previewContainer.startOpen(playerInventory.player);

			for (int row = 0; row < 6; row++) {
				for (int col = 0; col < 9; col++) {
					// The slots sit on an 18-pixel grid starting at x 8, y 18. The slot index is
					// col + row × 9, so it runs 0–53 row by row.
					this.addSlot(new PreviewSlot(previewContainer, col + row * 9, 8 + col * 18, 18 + row * 18));
				}
			}

			for (int row = 0; row < 3; row++) {
				for (int col = 0; col < 9; col++) {
					// Inventory indices 9–35 are the player's main rows, drawn below the preview
					// grid starting at y 140.
					this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 140 + row * 18));
				}
			}

			for (int col = 0; col < 9; col++) {
				// Indices 0–8 are the hotbar, in the bottom row at y 198.
				this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 198));
			}
		}

		@Override
		public boolean stillValid(Player player) {
			// The menu is not tied to a block, so it stays valid until the player closes it.
			return true;
		}

		@Override
		public ItemStack quickMoveStack(Player player, int index) {
			// Returning EMPTY makes shift-click move nothing, in either the preview or the
			// player's inventory.
			return ItemStack.EMPTY;
		}

		@Override
		public void removed(Player player) {
			super.removed(player);
			this.previewContainer.stopOpen(player);
		}
	}

	/**
	 * A slot that accepts no item and gives none up. The preview cards cannot be taken out, and
	 * nothing can be put in.
	 */
	private static class PreviewSlot extends Slot {
		private PreviewSlot(Container container, int slot, int x, int y) {
			super(container, slot, x, y);
		}

		@Override
		public boolean mayPlace(ItemStack stack) {
			return false;
		}

		@Override
		public boolean mayPickup(Player player) {
			return false;
		}
	}
}
