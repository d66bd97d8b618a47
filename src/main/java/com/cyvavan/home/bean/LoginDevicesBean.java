package com.cyvavan.home.bean;

import java.util.List;

/** The devices the user has logged in on. */
public class LoginDevicesBean {
    private List<DeviceListBean> device_list;

    public List<DeviceListBean> getDevice_list() {
        return device_list;
    }

    public static class DeviceListBean {
        private String device_id;
        private String device_name;
        private String device_model;
        /** Time of the last login on the device. */
        private String operated_at;

        public String getDevice_id() {
            return device_id;
        }

        public String getDevice_name() {
            return device_name;
        }

        public String getDevice_model() {
            return device_model;
        }

        public String getOperated_at() {
            return operated_at;
        }
    }
}
