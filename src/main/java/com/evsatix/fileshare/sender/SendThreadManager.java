/*
 * Process-wide queue of SenderTask2 objects for adding, finding, counting, pausing and cancelling
 * send tasks by id. The holder class creates the single instance on the first getInstance call.
 * Lookups and changes lock the deque; by-id and all-task actions lock the manager first.
 */
package com.evsatix.fileshare.sender;

import android.text.TextUtils;

import com.evsatix.fileshare.core.StateRules;
import com.evsatix.fileshare.util.Logger;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * 缓存队列 支持暂停和接着下载<br/>
 */
public class SendThreadManager {

	/**
	 * addTask keeps at most one element equal to a given task, but distinct tasks may share an id.
	 */
	private final LinkedBlockingDeque<SenderTask2> queue;

	public static SendThreadManager getInstance() {
		return SendThreadManager.InstanceHolder.INSTANCE;
	}

	private SendThreadManager() {
		this.queue = new LinkedBlockingDeque<SenderTask2>();
	}

	public boolean isEmpty() {
		return this.queue.isEmpty();
	}

	public int size() {
		return this.queue.size();
	}

	/**
	 * TextUtils.equals matches null to null; two queued tasks with id "a" give 2.
	 */
	public int countById(final String id) {
		int count = 0;
		synchronized (this.queue) {
			for (SenderTask2 task : queue) {
				count = TextUtils.equals(task.getTaskId(), id) ? count + 1 : count;
			}
		}
		return count;
	}

	public SenderTask2 findById(final String taskId) {
		synchronized (this.queue) {
			for (SenderTask2 task : queue) {
				if (TextUtils.equals(task.getTaskId(), taskId)) {
					return task;
				}
			}
		}
		return null;
	}

	public boolean contains(SenderTask2 task) {

		return this.queue.contains(task);
	}

	/**
	 * True as soon as any task with the id has a status StateRules does not treat as negative.
	 */
	public boolean hasActiveTask(final String taskId) {
		synchronized (this.queue) {
			for (SenderTask2 task : queue) {
				if (TextUtils.equals(taskId, task.getTaskId())) {
					if (!StateRules.isNegative(task.getStatus())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public void enqueue(SenderTask2 task) {
		addTask(task);
	}

	/**
	 * Removing an equal task before adding moves it to the tail instead of duplicating it.
	 */
	public void addTask(SenderTask2 task) {
		synchronized (this.queue) {
			if (this.queue.contains(task)) {
				queue.remove(task);
			}
			this.queue.add(task);
			if (Logger.enabled) {
				Logger.info(this, "add downLoadList in all %s %d %d", task, task.getStatus(), queue.size());
			}

		}
	}

	public void remove(SenderTask2 task) {
		synchronized (this.queue) {
			queue.remove(task);
		}
	}

	/**
	 * Acts only if an active task exists, then calls pauseTask on the first task with that id.
	 */
	public void stopById(final String taskId) {
		synchronized (this) {
			if (hasActiveTask(taskId)) {
				SenderTask2 task = findById(taskId);
				if (task != null) {
					task.pauseTask();
				}
			}
		}
	}

	/**
	 * Same check as stopById, but calls cancelTask.
	 */
	public void pauseById(final String taskId) {
		synchronized (this) {
			if (hasActiveTask(taskId)) {
				SenderTask2 task = findById(taskId);
				if (task != null) {
					task.cancelTask();
				}
			}
		}
	}

	public void pauseAll() {
		synchronized (this) {
			// The deque's iterator is weakly consistent, so concurrent changes do not throw here.
			for (SenderTask2 task : queue) {
				task.cancelTask();
			}
		}
	}

	public void stopAll() {
		synchronized (this) {
			for (SenderTask2 task : queue) {
				task.pauseTask();
			}
		}
	}

	/**
	 * Returns the live deque, so changes through it skip this class's locking.
	 */
	public LinkedBlockingDeque<SenderTask2> getQueue() {
		return queue;
	}

	private static final class InstanceHolder {
		static final SendThreadManager INSTANCE = new SendThreadManager();
	}
}
