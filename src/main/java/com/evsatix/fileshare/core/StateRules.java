/*
 * Defines numeric task states (zero and up) and negative outcome codes, and decides which moves
 * between them are allowed. canTransition works as an allow-list: it returns true only for listed
 * state pairs or for the skip and abort codes. canRetry works as a deny-list: it returns true
 * unless the pair is listed as blocked. Both share the same entry gate: a state may move to itself
 * only when paused, and no move starts from a negative code. Both are stateless static checks, so
 * callers may invoke them in any order.
 */
package com.evsatix.fileshare.core;

public class StateRules {
	/** 待确认 */
	public static final byte STATE_IDLE = 0x00;
	/** 等待执行 */
	public static final byte STATE_WAITING = 0x01;
	/** 执行中 */
	public static final byte STATE_RUNNING = 0x02;
	/** 暂停 */
	public static final byte STATE_PAUSED = 0x03;
	/** 已排队的 */
	public static final byte STATE_QUEUED = 0x04;
	/** 完成 */
	public static final byte STATE_FINISHED = 0x05;
	/** 已取消 */
	public static final byte STATE_CANCELLED = 0x06;
	/** 异常 - 错误 */
	public static final byte CODE_ABORT = -0x01;
	/** 异常 - 可忽略 */
	public static final byte CODE_SKIP = -0x02;
	/** 异常 - 可重试 */
	public static final byte CODE_RETRY = -0x03;
	/** 异常 - 断开连接 */
	public static final byte CODE_DISCONNECT = -0x04;
	/** 异常 - 拒绝 */
	public static final byte CODE_REJECT = -0x06;
	/** 异常 - 失败 */
	public static final byte CODE_FAIL = -0x05;
	/** 异常 - 超时 */
	public static final byte CODE_TIMEOUT = -0x07;
	/** 异常 - 错误 */
	public static final byte CODE_ERROR = -0x08;
	/** 状态组：完成，等待，执行，暂停 */
	public static final String SEQUENCE_ORDERED = "5,1,2,3";
	/** 全部状态组 */
	public static final String SEQUENCE_ALL = "1, 2, 3, 5";
	/** 负状态数字组 */
	public static final String CODE_NEGATIVE_THREE = "-3";
	/** 负状态数字组 */
	public static final String CODE_NEGATIVE_ONE = "-1";

	public static boolean isNegative(int code) {
		return code < 0;
	}

	/**
	 * Accepts 1 through 5, so idle (0), queued (4) and cancelled (6) all count as invalid.
	 */
	public static boolean isValidState(int state) {
        return state >= STATE_WAITING && state <= STATE_FINISHED;
    }

	public static boolean canTransition(int originalState, int nextState) {

		// Same-state moves pass this gate only for paused; e.g. (2,2) falls straight to false,
		// while (3,3) reaches the switch and is allowed.
		if (originalState == STATE_PAUSED || originalState != nextState) {
			if (isNegative(originalState)) {
				return false;
			}

			// Skip and abort are reachable from any non-negative state because they are checked
			// before the per-state table.
			if (nextState == CODE_SKIP) {
				return true;
			}

			if (nextState == CODE_ABORT) {
				return true;
			}

			// Unlisted pairs break out and end at the final false; e.g. (1,2) is refused, while
			// (5,2) is allowed.
			switch (originalState) {
				case STATE_IDLE:
					switch (nextState) {
						case STATE_WAITING:
						case CODE_RETRY:
						case CODE_FAIL:
							return true;
					}
					break;

				case STATE_WAITING:
					switch (nextState) {
						case STATE_FINISHED:
							return true;
					}
					break;

				case STATE_FINISHED:
					switch (nextState) {
						case STATE_RUNNING:
							return true;
					}
					break;

				case STATE_RUNNING:
					switch (nextState) {
						case CODE_RETRY:
						case STATE_PAUSED:
							return true;
					}
					break;

				case STATE_PAUSED:
					switch (nextState) {
						case CODE_RETRY:
						case STATE_PAUSED:
							return true;
					}
					break;

				default:
					return false;
			}
		}
		return false;
	}
	/**
	 * Same gate as canTransition but with inverted defaults: a pair is allowed unless its origin
	 * lists it as blocked; e.g. (2,3) returns true and (2,5) returns false.
	 */
	public static boolean canRetry(int originalState, int nextState) {
		if (originalState == STATE_PAUSED || originalState != nextState) {
			if (isNegative(originalState)) {
				return false;
			}

			switch (originalState) {
				case STATE_WAITING:
					switch (nextState) {
						case STATE_IDLE:          return false;
					}
					break;

				case STATE_PAUSED:
					switch (nextState) {
						case STATE_IDLE:
						case STATE_WAITING:
						case STATE_FINISHED:
						case STATE_RUNNING:       return false;
					}
					break;

				case STATE_RUNNING:
					switch (nextState) {
						case STATE_IDLE:
						case STATE_WAITING:
						case STATE_FINISHED:      return false;
					}
					break;

				case STATE_FINISHED:
					switch (nextState) {
						case STATE_IDLE:
						case STATE_WAITING:       return false;
					}
					break;

				// Origins outside waiting, running, paused and finished, such as idle, queued or
				// cancelled, permit any target.
				default:
					return true;
			}

			return true;
		}

		return false;
	}
}
