/*
 * Models an address-list response in two layers: MyAddrListBean extends BaseBean and holds a
 * DataBeanX, which holds the list of AddrListBean entries and an int total. Most getters expose
 * their field under another name, for example getAddrList for data and getTotalPage for total.
 * Callers therefore go through the getters rather than the raw keys.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyAddrListBean extends BaseBean implements Serializable {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Its list field is named data, like the outer field, so the payload nests data inside data.
     * The list is read through getAddrList and written with setData.
     */
    public static class DataBeanX implements Serializable {
        private List<AddrListBean> data;
        private int total;

        /**
         * Returns total as stored, and its setter is setTotal. An absent key reads 0, which cannot
         * be told apart from a real 0.
         */
        public int getTotalPage(){
            return total;
        }
        public void setTotal(int total) {
            this.total = total;
        }

        public List<AddrListBean> getAddrList() {
            return data;
        }

        public void setData(List<AddrListBean> data) {
            this.data = data;
        }

        /**
         * One saved address. Each getter returns a field under another name, for example getAddrId
         * returns id and getTownId returns towncode, while the setters keep the field names.
         * isdefault is an int and reads 0 when unset.
         */
        public static class AddrListBean implements Serializable {
            private String cityname;
            private String detail;
            private String id;
            private int isdefault;
            private String name;
            private String phone;
            private String provname;
            private String towncode;
            private String townname;
            /**
             * lat and lng are strings with getters only. They are null unless filled when the bean
             * is built, and need parsing for numeric use.
             */
            private String lat;
            private String lng;

            public String getCity() {
                return cityname;
            }

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }

            public String getDetailedAddr() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getAddrId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsDefault() {
                return isdefault;
            }

            public void setIsdefault(int isdefault) {
                this.isdefault = isdefault;
            }

            public String getAddrName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddrPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getProvince() {
                return provname;
            }

            public void setProvname(String provname) {
                this.provname = provname;
            }

            public String getTownId() {
                return towncode;
            }

            public void setTowncode(String towncode) {
                this.towncode = towncode;
            }

            public String getTown() {
                return townname;
            }

            public void setTownname(String townname) {
                this.townname = townname;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }
        }
    }
}
