/*
 * Worker thread that takes tasks from a shared blocking queue and runs them one at a time until
 * quit is called.
 */
package com.example.zncaipu.util.duilie;

import java.util.concurrent.BlockingQueue;

/**
 * 从队列中依次取出任务执行
 */
public class TaskExecutor extends Thread {

    private BlockingQueue<ITask> taskQueue;
    private volatile boolean isRunning = true;

    public TaskExecutor(BlockingQueue<ITask> taskQueue) {
        this.taskQueue = taskQueue;
    }

    public void quit() {
        isRunning = false;
        // interrupt wakes a thread blocked in take. The loop then sees isRunning as false and
        // ends.
        interrupt();
    }

    @Override
    public void run() {
        while (isRunning) {
            ITask task;
            try {
                task = taskQueue.take();
            } catch (InterruptedException e) {
                // An interrupt only restarts the loop, so the thread stops only after isRunning
                // has been set to false.
                continue;
            }
            task.run();
        }
    }
}
