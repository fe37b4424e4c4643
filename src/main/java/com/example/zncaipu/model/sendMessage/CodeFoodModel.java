/*
 * Plain data holder for a cooking command: an operation code, a countdown value and an ordered
 * list of step models, each read and written through getters and setters.
 */
package com.example.zncaipu.model.sendMessage;

import java.util.List;

public class CodeFoodModel {

    private int cookOperation;
    private int bookCountdown;
    /**
     * Stays null until setCookTasks is called; the setter stores the given list itself, so later
     * changes by the caller show through this model.
     */
    private List<CodeFoodStepModel> cookTasks;


    public int getCookOperation() {
        return cookOperation;
    }

    public void setCookOperation(int cookOperation) {
        this.cookOperation = cookOperation;
    }

    public int getBookCountdown() {
        return bookCountdown;
    }

    public void setBookCountdown(int bookCountdown) {
        this.bookCountdown = bookCountdown;
    }

    public List<CodeFoodStepModel> getCookTasks() {
        return cookTasks;
    }

    public void setCookTasks(List<CodeFoodStepModel> cookTasks) {
        this.cookTasks = cookTasks;
    }
}
