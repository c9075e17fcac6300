/*
 * Search request built through setters: cmd names the command and body nests a search object
 * holding only the record id. Having no getters, its values are read by serialization.
 */
package com.calnevio.device.analyser.entity;

/**
 * 美沃 getPatients 指令：{"cmd":"getPatients","body":{"search":{"_id":…}}}
 */
public class GetPatientsBean {
    private String cmd;
    private BodyBean body;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private SearchBean search;

        public void setSearch(SearchBean search) {
            this.search = search;
        }

        public static class SearchBean {
            private String _id;

            public void set_id(String _id) {
                this._id = _id;
            }
        }
    }
}
