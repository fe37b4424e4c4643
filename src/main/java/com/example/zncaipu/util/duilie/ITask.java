/*
 * Declares a unit of work with no input and no result, which TaskQueue holds for its executors.
 */
package com.example.zncaipu.util.duilie;

public interface ITask {
    void run();
}
