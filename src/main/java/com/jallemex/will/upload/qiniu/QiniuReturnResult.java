/*
 * Holds the upload reply fields that Gson fills from the JSON body QiniuUploader asks the storage
 * service to return. Each ReturnBody placeholder matches one field here by name. All values are
 * kept as strings, including the sizes and the duration.
 */
package com.jallemex.will.upload.qiniu;

import com.jallemex.will.net.model.BaseObject;

public class QiniuReturnResult implements BaseObject {
    private String       bucket;
    private String       key;
    /**
     * domain is not among the ReturnBody fields, so after a reply is parsed it stays null unless
     * setDomain is called.
     */
    private String       domain;
    private String       av_duration;
    private String       img_width;
    private String       img_height;
    private String       v_width;
    private String       v_height;
    private String       mImUrl;

    public String getAv_duration() {
        return av_duration;
    }

    public String getBucket() {
        return bucket;
    }


    public String getDomain() {
        return domain;
    }

    public String getImUrl() {
        return "http://" + domain + "/" + key;
    }

    public String getImg_height() {
        return img_height;
    }

    public String getImg_width() {
        return img_width;
    }

    public String getKey() {
        return key;
    }

    public String getV_height() {
        return v_height;
    }

    public String getV_width() {
        return v_width;
    }

    public void setAv_duration(String av_duration) {
        this.av_duration = av_duration;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }


    public void setImg_height(String img_height) {
        this.img_height = img_height;
    }

    public void setImg_width(String img_width) {
        this.img_width = img_width;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setV_height(String v_height) {
        this.v_height = v_height;
    }

    public void setV_width(String v_width) {
        this.v_width = v_width;
    }

}
