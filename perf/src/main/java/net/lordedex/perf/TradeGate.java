/*
 * Generic helpers for trade listings: wrapAll replaces list entries in place with wrapped
 * versions, and offer drops a listing's offer to null when a predicate calls it closed.
 */
package net.lordedex.perf;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public final class TradeGate {
	private TradeGate() {
	}

	@FunctionalInterface
	public interface Listing<E, R, O> {
		O offer(E trader, R random);
	}

	public static <E, R, O> O offer(
			Listing<E, R, O> listing,
			E trader,
			R random,
			Predicate<? super O> closed) {
		O made = listing.offer(trader, random);

		// A null offer is returned without testing, so the predicate never sees null.
		return made != null && closed.test(made) ? null : made;
	}

	public static <L> int wrapAll(
			List<L> listings,
			UnaryOperator<L> wrap,
			Predicate<? super L> wrapped) {
		int count = 0;

		for (int i = 0; i < listings.size(); i++) {
			L listing = listings.get(i);

			// Null slots are left alone, and entries the predicate already recognises are not
			// wrapped a second time.
			if (listing != null && !wrapped.test(listing)) {
				listings.set(i, wrap.apply(listing));
				count++;
			}
		}

		return count;
	}
}
