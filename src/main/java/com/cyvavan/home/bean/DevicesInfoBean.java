/*
 * Holds the login log of one device as a list of entries, each giving create time and area as
 * strings; there are only getters, so nothing here changes the values once filled.
 */
package com.cyvavan.home.bean;

import java.util.List;

/** Login history of one device (open/auth/v2/device-login-logs). */
public class DevicesInfoBean {
    /**
     * Nothing in this class assigns data, so it stays null unless filled from outside, for example
     * by reflection.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String create_time;
        private String area;

        public String getCreate_time() {
            return create_time;
        }

        public String getArea() {
            return area;
        }
    }
}
