/*
 * Wraps a response whose root splits devices into a share list and a receive list, and merges the
 * two into one list tagged by role.
 */
package com.example.zncaipu.model;

import com.example.zncaipu.base.http.HttpResModel;

import java.util.ArrayList;
import java.util.List;

public class DevBdListModel extends HttpResModel {

    private RootBean root;

    public RootBean getRoot() {
        return root;
    }

    public void setRoot(RootBean root) {
        this.root = root;
    }

    /**
     * Marks each received device as non-admin and each shared device as admin, then returns the
     * received devices first and the shared ones after them. The flags are written onto the
     * original objects. Root and both lists must be non-null, or a NullPointerException is thrown.
     * For example, two received devices and one shared device give a three-item list.
     */
    public List<DevInfoModel> getAllData() {
        List<DevInfoModel> allLists = new ArrayList<>();
        List<DevInfoModel> receiveLists = getRoot().getReceive();
        List<DevInfoModel> shareLists = getRoot().getShare();
        for (DevInfoModel item : receiveLists) {
            item.setAdmin(false);
        }
        for (DevInfoModel item : shareLists) {
            item.setAdmin(true);
        }
        allLists.addAll(receiveLists);
        allLists.addAll(shareLists);
        return allLists;
    }

    public static class RootBean {
        private List<DevInfoModel> share;
        private List<DevInfoModel> receive;

        public List<DevInfoModel> getShare() {
            return share;
        }

        public void setShare(List<DevInfoModel> share) {
            this.share = share;
        }

        public List<DevInfoModel> getReceive() {
            return receive;
        }

        public void setReceive(List<DevInfoModel> receive) {
            this.receive = receive;
        }


    }
}
