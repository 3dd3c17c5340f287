/*
 * Image upload result whose data string is the uploaded image's address.
 */
package shop.wlxyc.com.wlxycshop.bean;

/**
 * 图片上传结果，data为图片地址
 */
public class UploadImg {
    private String data;

    public String getData() {
        return data;
    }
}
