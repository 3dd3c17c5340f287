/*
 * Holds one pushed product review as plain private fields, each with a getter and a setter, and no
 * other logic. Because it implements Serializable, an instance can be written out and read back
 * whole through Java serialization, which is why the fixed version id matters.
 */
package shop.wlxyc.com.wlxycshop.bean;

import java.io.Serializable;

public class PushComment implements Serializable {
    /**
     * 推送的单个评价
     */
    private static final long serialVersionUID = -5656301453343954706L;
    /**
     * Store, member and goods ids are Strings, while the order id, order-goods id and score are
     * ints, so callers must compare each one using its own type.
     */
    private String geval_storeid;
    private String geval_frommemberid;
    /**
     * geval_orderid is an int and geval_orderno below is a String; the class keeps both and does
     * not relate them.
     */
    private int geval_orderid;
    private String geval_goodsid;
    private int geval_ordergoodsid;
    private int geval_scores;
    /**
     * Kept as an int rather than a boolean, so callers test it against numbers.
     */
    private int geval_isanonymous;
    /**
     * A plain int; no unit or format is applied here.
     */
    private int geval_addtime;
    private String geval_frommembername;
    private String geval_orderno;
    private String geval_content;
    /**
     * Separate from geval_goodsimage, and this class does not link the two.
     */
    private String geval_image;
    private String geval_goodsname;
    private String geval_goodsimage;
    private String geval_storename;
    /**
     * The price is kept as text, so parse it before any arithmetic.
     */
    private String geval_goodsprice;

    public String getGeval_goodsprice() {
        return geval_goodsprice;
    }

    /**
     * Setters store the value exactly as given with no check, so null is accepted and the matching
     * getter then returns null.
     */
    public void setGeval_goodsprice(String geval_goodsprice) {
        this.geval_goodsprice = geval_goodsprice;
    }

    public int getGeval_addtime() {
        return geval_addtime;
    }

    public void setGeval_addtime(int geval_addtime) {
        this.geval_addtime = geval_addtime;
    }

    public String getGeval_image() {
        return geval_image;
    }

    public void setGeval_image(String geval_image) {
        this.geval_image = geval_image;
    }

    public int getGeval_isanonymous() {
        return geval_isanonymous;
    }

    public void setGeval_isanonymous(int geval_isanonymous) {
        this.geval_isanonymous = geval_isanonymous;
    }

    public String getGeval_storeid() {
        return geval_storeid;
    }

    public void setGeval_storeid(String geval_storeid) {
        this.geval_storeid = geval_storeid;
    }

    public int getGeval_orderid() {
        return geval_orderid;
    }

    public void setGeval_orderid(int geval_orderid) {
        this.geval_orderid = geval_orderid;
    }

    public String getGeval_frommembername() {
        return geval_frommembername;
    }

    public void setGeval_frommembername(String geval_frommembername) {
        this.geval_frommembername = geval_frommembername;
    }

    /**
     * The score is returned exactly as set; no range is enforced here.
     */
    public int getGeval_scores() {
        return geval_scores;
    }

    public void setGeval_scores(int geval_scores) {
        this.geval_scores = geval_scores;
    }

    public String getGeval_orderno() {
        return geval_orderno;
    }

    public void setGeval_orderno(String geval_orderno) {
        this.geval_orderno = geval_orderno;
    }

    public String getGeval_frommemberid() {
        return geval_frommemberid;
    }

    public void setGeval_frommemberid(String geval_frommemberid) {
        this.geval_frommemberid = geval_frommemberid;
    }

    public String getGeval_goodsid() {
        return geval_goodsid;
    }

    public void setGeval_goodsid(String geval_goodsid) {
        this.geval_goodsid = geval_goodsid;
    }

    public String getGeval_content() {
        return geval_content;
    }

    public void setGeval_content(String geval_content) {
        this.geval_content = geval_content;
    }

    public String getGeval_goodsname() {
        return geval_goodsname;
    }

    public void setGeval_goodsname(String geval_goodsname) {
        this.geval_goodsname = geval_goodsname;
    }

    public String getGeval_goodsimage() {
        return geval_goodsimage;
    }

    public void setGeval_goodsimage(String geval_goodsimage) {
        this.geval_goodsimage = geval_goodsimage;
    }

    public String getGeval_storename() {
        return geval_storename;
    }

    public void setGeval_storename(String geval_storename) {
        this.geval_storename = geval_storename;
    }

    public int getGeval_ordergoodsid() {
        return geval_ordergoodsid;
    }

    /**
     * Like the other setters, this one overwrites the previous value and does not validate it.
     */
    public void setGeval_ordergoodsid(int geval_ordergoodsid) {
        this.geval_ordergoodsid = geval_ordergoodsid;
    }


}
