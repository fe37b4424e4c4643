/*
 * Holds a device cooking task: its overall state, booking countdown and ordered list of step
 * models. The countdown is offered both as stored and multiplied by 1000, for code that works in
 * milliseconds.
 */
package com.example.zncaipu.model;

import java.util.List;

public class TaskInfoModel {
    /**
     * bookCountdown : 3600
     * mode:每步的工作类型，可能值有idle（空闲），steaming（空蒸），microwave(微波)，air_dry(空炸),bake(烘焙)，circulating_air(循环风) ，reheat(复热），deffrost（解冻）
     * temperature:每步的温度，单位℃
     * time:每步的时间,单位秒
     * cookState:跑步骤(0关闭，1开始工作，2暂停。3异常，4预约)
     * cookTasks : [{"mode":"steaming","temperature":100,"time":10},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0}]
     */
    private int cookState;
    private long bookCountdown;
    /**
     * Null until set; the steps keep their list order.
     */
    private List<TaskStepInfoMode> cookTasks;

    public int getCookState() {
        return cookState;
    }

    public void setCookState(int cookState) {
        this.cookState = cookState;
    }

    public long getBookCountdown() {
        return bookCountdown;
    }

    /**
     * Multiplies by 1000 as a long, so the sample value 3600 becomes 3600000.
     */
    public long getBookCountdown2() {
        return bookCountdown * 1000L;
    }

    public void setBookCountdown(long bookCountdown) {
        this.bookCountdown = bookCountdown;
    }

    public List<TaskStepInfoMode> getCookTasks() {
        return cookTasks;
    }

    public void setCookTasks(List<TaskStepInfoMode> cookTasks) {
        this.cookTasks = cookTasks;
    }


}
