/*
 * Holds a fixed-size pool of TaskExecutor workers that all share one unbounded LinkedBlockingQueue
 * of ITask. The constructor only sizes the array, so start must be called to create and start the
 * executors. A repeated start quits the previous set first. add skips a task that is already
 * queued (by equals) and returns the queue size afterwards.
 */
package com.example.zncaipu.util.duilie;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskQueue {

    private BlockingQueue<ITask> mTaskQueue = new LinkedBlockingQueue<>();

    private TaskExecutor[] mTaskExecutors;

    public TaskQueue(int threadCount) {
        mTaskExecutors = new TaskExecutor[threadCount];
    }


    public void start() {
        stop();
        for (int i = 0; i < mTaskExecutors.length; i++) {
            TaskExecutor taskExecutor = new TaskExecutor(mTaskQueue);
            mTaskExecutors[i] = taskExecutor;
            mTaskExecutors[i].start();
        }
    }

    public void stop() {
        if ((mTaskExecutors != null)) {
            for (TaskExecutor taskExecutor : mTaskExecutors) {
                if (taskExecutor != null) {
                    taskExecutor.quit();
                }
            }
        }

    }

    public <T extends ITask> int add(T t) {
        if (!mTaskQueue.contains(t)) {
            mTaskQueue.add(t);
        }
        return mTaskQueue.size();
    }

}
