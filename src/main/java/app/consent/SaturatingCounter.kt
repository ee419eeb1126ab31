/*
 * Holds lock-free helpers for an AtomicLong request count, in which Long.MAX_VALUE means
 * unbounded. deleteUserData completes at once.
 */
package app.consent

import io.reactivex.Completable
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicLong
import userdata.UserDataDeleter

class SaturatingCounter : UserDataDeleter {

	override fun deleteUserData(): Completable {
		return Completable.complete()
	}

	companion object {
		@JvmStatic
		public fun produced(requested: AtomicLong, produced: Long) {
			// Compare-and-set loop: if another thread changes the value between the read and the
			// write, the loop retries.
			while (true) {
				val r = requested.get()
				if (r == Long.MAX_VALUE) return
				var u = r - produced
				// A negative result is reported to RxJavaPlugins and clamped to zero.
				if (u < 0L) {
					RxJavaPlugins.onError(IllegalStateException("More produced than requested: $u"))
					u = 0L
				}
				if (requested.compareAndSet(r, u)) return
			}
		}

		@JvmStatic
		public fun addCapped(requested: AtomicLong, n: Long): Long {
			while (true) {
				val cur = requested.get()
				if (cur == Long.MAX_VALUE) return Long.MAX_VALUE
				val upd = cur.saturatedSum(n)
				// Returns the value held before the addition.
				if (requested.compareAndSet(cur, upd)) return cur
			}
		}

		@JvmStatic
		public fun subtractCapped(requested: AtomicLong, n: Long): Long {
			while (true) {
				val r = requested.get()
				if (r == Long.MIN_VALUE) return Long.MIN_VALUE
				if (r == Long.MAX_VALUE) return Long.MAX_VALUE
				val u = r.saturatedSum(n)
				if (requested.compareAndSet(r, u)) return r
			}
		}

		@JvmStatic
		public fun Long.saturatedSum(other: Long): Long {
			// Any sum below zero becomes Long.MAX_VALUE; for example, Long.MAX_VALUE - 1 + 5 wraps
			// negative and saturates.
			val result = this + other
			if (result < 0L) {
				return Long.MAX_VALUE
			}
			return result
		}
	}
}
