/*
 * Runs the Gargamel boss mod inside a started singleplayer game and checks its behaviour two ways:
 * by which entities are in the server level, and by the tagged lines printed to standard output,
 * which is captured before the game starts. Helpers summon mod entities by registry path at ground
 * height and advance the server and then the client one tick at a time. They also hold the player
 * a set distance west of the boss on every tick, so chase and attack timings repeat from run to
 * run. output() drains the capture, so each assertion sees only what was printed since the last
 * drain.
 */
package com.zaldedor.gargamelmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.IntStream;

import com.zaldedor.gargamelmod.client.ClientEvents;
import com.zaldedor.gargamelmod.entity.CloudPieceEntity;
import com.zaldedor.gargamelmod.entity.DarkCloudEntity;
import com.zaldedor.gargamelmod.entity.GargamelEntity;
import com.zaldedor.gargamelmod.entity.HorizontalLaserEntity;
import com.zaldedor.gargamelmod.entity.LightningWarningEntity;
import com.zaldedor.gargamelmod.entity.MagicBeamEntity;
import com.zaldedor.gargamelmod.event.ModEvents;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GargamelModTest {
    /**
     * A fresh folder per test that the game is started on, so no saved world state carries over
     * between tests.
     */
    @TempDir
    Path world;
    /**
     * The real streams are saved when the test instance is built, before start() swaps them, so
     * restore() can put them back.
     */
    private final PrintStream stdout = System.out;
    private final PrintStream stderr = System.err;
    /**
     * Takes both stdout and stderr; output() reads it and then empties it.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Minecraft minecraft;
    private ServerPlayer player;
    private ServerLevel level;

    @BeforeEach
    void start() {
        // Autoflush sends each println to the buffer at once, and with one stream behind both
        // outputs their lines keep the order they were written in.
        PrintStream capture = new PrintStream(printed, true, StandardCharsets.UTF_8);
        System.setOut(capture);
        System.setErr(capture);
        // Must come after the capture is set up: the first test reads the client-setup greeting
        // without ticking, so that text is printed during start or join.
        minecraft = ModLoader.start(world, "Gracz", GargamelMod.class, GargamelModClient.class, ModEvents.class, ClientEvents.class);
        player = ModLoader.join("Gracz");
        level = player.serverLevel();
    }

    @AfterEach
    void restore() {
        System.setOut(stdout);
        System.setErr(stderr);
    }

    /**
     * Returns everything captured since the previous call and resets the buffer, so successive
     * calls return separate slices of the output.
     */
    private String output() {
        String text = printed.toString(StandardCharsets.UTF_8);
        printed.reset();
        return text;
    }

    private Entity create(String id) {
        // Resolves the type under the gargamelmod namespace and makes an instance bound to the
        // test level, but does not add it to the world; callers place and add it.
        return BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("gargamelmod", id)).create(level);
    }

    @SuppressWarnings("unchecked")
    private <T extends Entity> T summon(String id, double x, double z) {
        // The cast to T is unchecked, so a wrong expected type only fails with a
        // ClassCastException where the caller assigns the result.
        Entity entity = create(id);
        entity.moveTo(x, ServerLevel.GROUND_Y, z);
        level.addFreshEntity(entity);
        return (T) entity;
    }

    /** As the example's tick: the server, then the client draws. */
    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            // The supplier answers true each time the server asks whether it still has time in
            // this tick.
            minecraft.getSingleplayerServer().tickServer(() -> true);
            minecraft.tick();
        }
    }

    /** The player keeps {@code distance} blocks west of the boss, stepping back as it comes. */
    private void tickAway(GargamelEntity boss, double distance, int count) {
        for (int i = 0; i < count; i++) {
            // The position is recomputed from the boss's current x before every tick, so the gap
            // stays exactly distance along x while the boss walks; for example, a boss at x 10.5
            // with distance 10 puts the player at 0.5.
            player.setPos(boss.getX() - distance, ServerLevel.GROUND_Y, boss.getZ());
            tick(1);
        }
    }

    /** Ticks (keeping away) until a printed line contains {@code text}; the output up to it. */
    private String tickUntil(GargamelEntity boss, double distance, String text, int limit) {
        // Output builds up across ticks because the wanted line and the events before it can come
        // on different ticks; callers count events in the returned text, which covers everything
        // up to and including the matching tick.
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < limit; i++) {
            tickAway(boss, distance, 1);
            seen.append(output());
            if (seen.indexOf(text) >= 0) {
                return seen.toString();
            }
        }
        throw new AssertionError("no \"" + text + "\" within " + limit + " ticks:\n" + seen);
    }

    /**
     * Scans every entity in the level on each call and returns a snapshot, so later spawns or
     * removals do not show in a list already returned.
     */
    private <T extends Entity> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        level.getAllEntities().forEach(entity -> {
            if (type.isInstance(entity)) {
                found.add(type.cast(entity));
            }
        });
        return found;
    }

    @Test
    void clientSetupGreetsRenderersRegisterAndConfigScreenOpens() {
        // Read before any tick, so the greeting and the player name must already be printed by
        // start and join.
        String out = output();
        assertTrue(out.contains("HELLO FROM CLIENT SETUP") && out.contains("MINECRAFT NAME >> Gracz"), out);
        // Each of the six mod entity types must resolve to its own renderer, compared by the
        // renderer's simple class name.
        Map.of("gargamel", "GargamelRenderer", "lightning_warning", "LightningWarningRenderer", "dark_cloud", "DarkCloudRenderer",
                "cloud_piece", "CloudPieceRenderer", "magic_beam", "MagicBeamRenderer", "horizontal_laser", "HorizontalLaserRenderer")
                .forEach((id, renderer) -> assertEquals(renderer, minecraft.getEntityRenderDispatcher().getRenderer(create(id)).getClass().getSimpleName()));
        ModContainer mod = ModList.get().getModContainerById("gargamelmod").orElseThrow();
        // Builds the screen the mod registers as its config-screen extension, with null as the
        // parent screen.
        minecraft.setScreen(mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null));
        assertInstanceOf(ConfigurationScreen.class, minecraft.screen);
    }

    @Test
    void bossTargetsThePlayerWalksStraightAtThemAndHitsInReach() {
        GargamelEntity boss = summon("gargamel", 5.5, 0.5);
        // Full health of 40 is checked before the first tick; one tick is enough for the boss to
        // pick the player as its target.
        assertEquals(40.0F, boss.getHealth());
        tick(1);
        assertSame(player, boss.getTarget());
        tick(34);
        // A z still within 1e-6 of 0.5 means the walk ran straight along x toward the player; the
        // yaw check expects about 90 degrees for that direction.
        assertEquals(0.5, boss.getZ(), 1.0E-6);
        assertTrue(boss.getX() < 2.5, "walked " + boss.getX());
        assertEquals(90.0F, boss.getYRot(), 1.0F);
        String out = output();
        // One melee hit of 6.0 takes the player from 20 to 14.
        assertTrue(out.contains("[hurt] Gracz 6.0 (mob), health 14.0 / 20.0"), out);
        assertTrue(out.contains("main_controller: StartOfWalking") && out.contains("main_controller: Walking (loop)"), out);
        tick(10);
        assertTrue(output().contains("main_controller: Idle (loop)"));

        // The player jumps 500 blocks away; within five ticks the boss must drop its target but
        // stay in the world, and over the next 200 ticks it must print no event 80, the event the
        // ground-hit test waits for.
        player.setPos(500, ServerLevel.GROUND_Y, 0);
        tick(5);
        assertFalse(boss.isRemoved());
        assertEquals(null, boss.getTarget());
        output();
        tick(200);
        assertFalse(output().contains("[entity event] " + boss + " 80"), "no ground hit with nobody to fight");
    }

    @Test
    void basicAttackLocksTheBossAndFiresALaserThatHurtsThePlayer() {
        GargamelEntity boss = summon("gargamel", 10.5, 0.5);
        // With the player held 10 blocks west, the basic attack's animation must start within 400
        // ticks.
        assertTrue(tickUntil(boss, 10, "attack_controller: Basic_Attack", 400).contains("[anim]"));
        double x = boss.getX();
        double z = boss.getZ();
        // No laser exists for 17 ticks after the animation starts; the 18th tick spawns exactly
        // one.
        for (int i = 0; i < 17; i++) {
            tickAway(boss, 10, 1);
            assertTrue(all(HorizontalLaserEntity.class).isEmpty());
        }
        tickAway(boss, 10, 1);
        assertEquals(1, all(HorizontalLaserEntity.class).size());
        // From here the player is pinned at the boss's locked spot minus 10 instead of following
        // it, and through tick 59 of the attack the boss must not move at all.
        player.setPos(x - 10, ServerLevel.GROUND_Y, z);
        for (int i = 18; i < 60; i++) {
            tick(1);
            assertEquals(x, boss.getX());
            assertEquals(z, boss.getZ());
        }
        String out = output();
        // By tick 60 the laser has hit the player for 6.0 magic damage and is gone.
        assertTrue(out.contains("[hurt] Gracz 6.0 (magic)"), out);
        assertTrue(all(HorizontalLaserEntity.class).isEmpty());
        // Two more ticks with the player held away are enough for the chase to start again.
        tickAway(boss, 10, 2);
        assertTrue(boss.getX() < x, "walks again after the attack");
    }

    @Test
    void groundHitHurtsThrowsBackAndHoldsTheBossInPlace() {
        GargamelEntity boss = summon("gargamel", 5.5, 0.5);
        // Entity event 80 for the boss marks the start of the ground hit, and the same stretch of
        // output must show the GroundHit animation.
        String start = tickUntil(boss, 5, "[entity event] " + boss + " 80", 200);
        assertTrue(start.contains("main_controller: GroundHit"), start);
        double x = boss.getX();
        // For 42 ticks the boss holds still and the player, 5 blocks away, takes no damage; the
        // impact comes on the 43rd tick.
        tickAway(boss, 5, 42);
        assertEquals(x, boss.getX());
        assertEquals(20.0F, player.getHealth());
        tickAway(boss, 5, 1);
        String impact = output();
        assertTrue(impact.contains("[sound] entity.generic.explode hostile"), impact);
        // Splitting on the tag gives one more piece than there are matches, hence the minus one:
        // exactly three particle bursts.
        assertEquals(3, impact.split("\\[particles\\]").length - 1, impact);
        // The impact does 10.0 damage, leaving 10 of the player's 20 health.
        assertTrue(impact.contains("[hurt] Gracz 10.0 (mob), health 10.0 / 20.0"), impact);
        // The throw must push the player toward negative x faster than 2.5 and upward faster than
        // 0.6.
        assertTrue(player.getDeltaMovement().x < -2.5 && player.getDeltaMovement().y > 0.6, "thrown " + player.getDeltaMovement());
        // The player is not repositioned during these ten ticks, so the throw alone must carry
        // them more than 15 blocks west of the boss, which still has not moved.
        tick(10);
        assertTrue(player.getX() < x - 15, "landed at " + player.getX());
        assertEquals(x, boss.getX());
    }

    @Test
    void skyAttackCastsBeamCloudAndTwoBurstsOfWarningsAwayFromTheBoss() {
        GargamelEntity boss = summon("gargamel", 0.5, 0.5);
        // With the player held 20 blocks away, the sky attack must come within 700 ticks, and the
        // output before it must hold exactly three ground-hit events.
        String before = tickUntil(boss, 20, "attack_controller: Sky_Attack", 700);
        assertEquals(3, before.split("entity event\\] " + boss + " 80").length - 1, "the third ground hit, past 400 ticks");
        double x = boss.getX();
        Set<Entity> warnings = new HashSet<>();
        List<Integer> burstTicks = new ArrayList<>();
        // For ticks 1 to 118 of the attack, the boss stays fixed up to tick 59, the beam exists on
        // ticks 16 to 45, and one dark cloud exists on ticks 38 to 117; at tick 40 the cloud is 30
        // above the boss and there are 16 cloud pieces.
        for (int t = 1; t <= 118; t++) {
            tickAway(boss, 20, 1);
            if (t < 60) {
                assertEquals(x, boss.getX(), "the chase moved the boss during the sky attack at " + t);
            }
            assertEquals(t >= 16 && t < 46, !all(MagicBeamEntity.class).isEmpty(), "beam at " + t);
            List<DarkCloudEntity> clouds = all(DarkCloudEntity.class);
            assertEquals(t >= 38 && t < 118, clouds.size() == 1, "cloud at " + t);
            if (t == 40) {
                assertEquals(boss.getY() + 30, clouds.get(0).getY());
                assertEquals(16, all(CloudPieceEntity.class).size());
            }
            // The set keeps warnings by identity, so each one is checked once against the 6-block
            // minimum (36 is 6 squared), and every tick that adds new warnings must add exactly
            // three.
            int before2 = warnings.size();
            for (LightningWarningEntity warning : all(LightningWarningEntity.class)) {
                if (warnings.add(warning)) {
                    double dx = warning.getX() - boss.getX();
                    double dz = warning.getZ() - boss.getZ();
                    assertTrue(dx * dx + dz * dz >= 36, "warning too close: " + warning.position());
                }
            }
            if (warnings.size() > before2) {
                assertEquals(3, warnings.size() - before2);
                burstTicks.add(t);
            }
        }
        // The expected burst ticks are every second tick from 40 to 58 and from 100 to 118, ten
        // bursts each; 20 bursts of 3 give the 60 bolt spawns counted afterwards.
        List<Integer> expected = new ArrayList<>(IntStream.iterate(40, t -> t <= 58, t -> t + 2).boxed().toList());
        expected.addAll(IntStream.iterate(100, t -> t <= 118, t -> t + 2).boxed().toList());
        assertEquals(expected, burstTicks);
        assertTrue(all(DarkCloudEntity.class).isEmpty() && all(CloudPieceEntity.class).isEmpty());
        tick(22);
        assertEquals(60, output().split("\\[spawn\\] minecraft:lightning_bolt").length - 1);
    }

    @Test
    void laserPassesThroughTheBossAndHurtsThePlayerBehind() {
        // The boss stands between the laser's start at z 0.5 and the player at z 10.5, all at x
        // 0.5.
        GargamelEntity boss = summon("gargamel", 0.5, 4.5);
        player.setPos(0.5, ServerLevel.GROUND_Y, 10.5);
        Entity laser = create("horizontal_laser");
        // The laser is made directly, 1.35 above ground, not fired by the boss.
        laser.moveTo(0.5, ServerLevel.GROUND_Y + 1.35, 0.5);
        level.addFreshEntity(laser);
        // Within 8 ticks the laser is gone, the boss still has all 40 health, and the player has
        // lost 6 (20 to 14).
        tick(8);
        assertTrue(laser.isRemoved());
        assertEquals(40.0F, boss.getHealth());
        assertEquals(14.0F, player.getHealth());
    }

    @Test
    void lightningFromAWarningHurtsThePlayerButNotTheBoss() {
        GargamelEntity boss = summon("gargamel", 3.0, 0.5);
        // The boss is 2.5 blocks east of the warning and the player is pinned 2.5 west of it each
        // tick; 21 ticks are enough for the warning to strike.
        summon("lightning_warning", 0.5, 0.5);
        for (int i = 0; i < 21; i++) {
            player.setPos(-2.0, ServerLevel.GROUND_Y, 0.5);
            tick(1);
        }
        String out = output();
        assertTrue(out.contains("[sound] entity.lightning_bolt.thunder"), out);
        assertTrue(out.contains("[hurt] Gracz 5.0 (lightningBolt)"), out);
        // The boss must still be within 3 blocks of the strike on x, so its unchanged 40 health
        // shows it was spared, not just out of reach.
        assertTrue(Math.abs(boss.getX() - 0.5) < 3, "the boss stood in the strike");
        assertEquals(40.0F, boss.getHealth());
    }

    @Test
    void basicAttackCooldownStartsAgainWhenTheTargetIsLost() {
        GargamelEntity boss = summon("gargamel", 10.5, 0.5);
        // The target is kept for 100 ticks, then 3 ticks at 100 blocks lose it; in the 250 ticks
        // after it is back no basic attack may come, yet one must come within the 200 ticks after
        // those.
        tickAway(boss, 10, 100);
        tickAway(boss, 100, 3);
        assertEquals(null, boss.getTarget());
        tickAway(boss, 10, 250);
        assertFalse(output().contains("Basic_Attack"), "the cooldown counts 240 again once the target is back");
        tickUntil(boss, 10, "attack_controller: Basic_Attack", 200);
    }
}
