/*
 * Models a device event message: the outer response holds a data block, and the caller picks the
 * type of its event payload through the type parameter. Gson fills the private fields by
 * reflection, so no setters are declared. To get a typed payload, deserialize with the full
 * parameterized type, for example through a TypeToken; without it Gson cannot resolve T.
 */
package com.example.zncaipu.model;

import com.example.zncaipu.base.http.HttpResModel;

public class DevCommModel<T> extends HttpResModel {



    /**
     * data : {"event_data":{"desired":{"task_step":[{"mode":"steaming","temperature":100,"time":10},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0}],"work_state":"booking","book_countdown":3600}},"event_name":"COOKING_TASK_STATE","msg_id":27329,"msg_code":3,"msg_type":"event_up","send_time":1617785559}
     * http_status : 200
     */

    private DataBean<T> data;


    /**
     * Null if the response carried no data object.
     */
    public DataBean<T> getData() {
        return data;
    }

    public static class DataBean<T> {
        /**
         * event_data : {"desired":{"task_step":[{"mode":"steaming","temperature":100,"time":10},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0}],"work_state":"booking","book_countdown":3600}}
         * event_name : COOKING_TASK_STATE
         * msg_id : 27329
         * msg_code : 3
         * msg_type : event_up
         * send_time : 1617785559
         */

        @com.google.gson.annotations.SerializedName("event_data")
        private T eventData;

        /**
         * Returns the payload that Gson mapped from the JSON key event_data; it is null when the
         * message has no such key.
         */
        public T getEvent_data() {
            return eventData;
        }

    }
}
