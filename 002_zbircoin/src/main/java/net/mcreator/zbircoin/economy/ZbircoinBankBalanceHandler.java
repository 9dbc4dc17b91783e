/*
 * Adapts the payload's static handle method to IPayloadHandler, passing each bank balance payload
 * straight through.
 */
package net.mcreator.zbircoin.economy;

import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class ZbircoinBankBalanceHandler implements IPayloadHandler<ZbircoinBankBalancePayload> {
	@Override
	public void handle(ZbircoinBankBalancePayload payload, IPayloadContext context) {
		ZbircoinBankBalancePayload.handle(payload, context);
	}
}
