/*
 * Carries the list of first-level categories, each row an id and display name pair held in data.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * 一级分类（专区页顶部分类）
 */
public class PfgTypeListBean extends BaseBean {

    /**
     * data is a list at the top level, not an object; Gson leaves it null when the key is absent,
     * so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String pfgTypeId1;
        private String pfgTypeName1;

        public String getPfgTypeId1() {
            return pfgTypeId1;
        }

        public void setPfgTypeId1(String pfgTypeId1) {
            this.pfgTypeId1 = pfgTypeId1;
        }

        public String getPfgTypeName1() {
            return pfgTypeName1;
        }

        public void setPfgTypeName1(String pfgTypeName1) {
            this.pfgTypeName1 = pfgTypeName1;
        }
    }
}
