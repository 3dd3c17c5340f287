// Stand-in shop server (the real PHP shop can't be had here): each call of the app, answered from
// the server's state and the request. A call that needs a seller and has no valid session answers
// null, which the server sends as a non-JSON login page.
package shopserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.money;
import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.page;

class Calls {

    static Object answer(ShopServer server, String route, Map<String, String> p, ShopServer.Member me, String[] cookie) {
        switch (route) {
            case "login/login": {
                ShopServer.Member m = server.memberByPhone(p.get("user_name"));
                if (m == null || !m.password.equals(p.get("password"))) {
                    return obj("success", 0, "msg", "用户名或密码错误");
                }
                cookie[0] = server.newSession(m);
                return obj("success", 1, "member_id", String.valueOf(m.id));
            }
            case "index/login":
                return obj("success", me == null ? 0 : 1);
            case "login/testPhone": {
                String phone = p.get("phone");
                if (phone == null || !phone.matches("1\\d{10}")) {
                    return obj("success", 0, "msg", "手机号不正确");
                }
                server.sendCode(phone);
                return obj("success", 1, "msg", "发送成功");
            }
            case "login/usersave":
                return register(server, p);
            case "login/findMyPassword": {
                ShopServer.Member m = server.memberByPhone(p.get("user_name"));
                if (m == null) {
                    return obj("state", "0", "msg", "该手机号未注册");
                }
                if (!server.checkCode(m.phone, p.get("code"))) {
                    return obj("state", "0", "msg", "验证码错误");
                }
                m.password = p.get("password");
                return obj("state", "1", "msg", "修改密码成功");
            }
            case "index/josn_class2":
                return obj("data", categoryTree());
            case "show_store/getstoregoodscates": {
                List<Object> list = new ArrayList<>();
                for (String[] c : server.memberByPhone(ShopServer.SEED_PHONE).store.categories) {
                    list.add(obj("gc_id", c[0], "gc_name", c[1]));
                }
                return obj("data", list);
            }
            default:
                return me == null ? null : seller(server, route, p, me);
        }
    }

    private static Object register(ShopServer server, Map<String, String> p) {
        String phone = p.get("member_mobile");
        String password = p.get("password");
        if (phone == null || !phone.matches("1\\d{10}") || !phone.equals(p.get("user_name"))) {
            return obj("success", 0, "msg", "手机号不正确");
        }
        if (server.memberByPhone(phone) != null) {
            return obj("success", 0, "msg", "该手机号已注册");
        }
        if (!server.checkCode(phone, p.get("code"))) {
            return obj("success", 0, "msg", "验证码错误");
        }
        if (password == null || password.isEmpty() || !password.equals(p.get("password_confirm"))) {
            return obj("success", 0, "msg", "两次密码不一致");
        }
        if (!"1".equals(p.get("agree"))) {
            return obj("success", 0, "msg", "请同意注册协议");
        }
        server.register(phone, password);
        return obj("success", 1, "msg", "注册成功");
    }

    private static List<Object> categoryTree() {
        List<Object> list = new ArrayList<>();
        Object[][] tree = {{1, "餐饮", 0}, {2, "休闲娱乐", 0}, {101, "火锅", 1}, {102, "快餐", 1}, {201, "KTV", 2}, {202, "电影", 2}};
        for (Object[] c : tree) {
            list.add(obj("gc_id", c[0], "gc_name", c[1], "gc_parent_id", c[2]));
        }
        return list;
    }

    private static Object seller(ShopServer server, String route, Map<String, String> p, ShopServer.Member me) {
        Store s = me.store;
        switch (route) {
            case "login/logout":
                server.endSession(me);
                return obj("success", 1, "msg", "退出成功");
            case "login/changephone": {
                String newPhone = p.get("new_phone");
                if (!server.checkCode(me.phone, p.get("code"))) {
                    return obj("success", 0, "msg", "验证码错误");
                }
                if (newPhone == null || !newPhone.matches("1\\d{10}") || server.memberByPhone(newPhone) != null) {
                    return obj("success", 0, "msg", "新手机号不可用");
                }
                server.renamePhone(me, newPhone);
                return obj("success", 1, "msg", "更换成功");
            }
            case "member_security/modify_pwdJSON": {
                if (!me.password.equals(p.get("old_password"))) {
                    return obj("state", "0", "msg", "原密码错误");
                }
                String password = p.get("password");
                if (password == null || password.isEmpty() || !password.equals(p.get("confirm_password"))) {
                    return obj("state", "0", "msg", "两次输入的新密码不一致");
                }
                me.password = password;
                return obj("state", "1", "msg", "密码修改成功");
            }
            case "store_joinin/checkjoinstate":
                return obj("state", String.valueOf(me.joinState), "msg", me.joinState == -1 ? "请先申请开店" : "", "versiton", server.version());
            case "store_joinin/step2": {
                String[] keys = {"contacts_name", "organization_code", "organization_code_electronic", "general_taxpayer", "store_name",
                        "company_address", "company_address_detail", "business_licence_number_electronic", "company_phone"};
                for (String key : keys) {
                    s.application.add(key + "=" + p.get(key));
                }
                s.name = p.get("store_name");
                s.companyAddress = p.get("company_address");
                s.storeAddress = p.get("company_address_detail");
                s.companyPhone = p.get("company_phone");
                me.joinState = 10;
                return obj("state", "true");
            }
            case "sns_album/swfupload": {
                String url = server.saveUpload(p.getOrDefault("pic", ""));
                return url == null ? obj("state", "false", "msg", "图片无效") : obj("state", "true", "data", url);
            }
            case "seller_center/storebasicinfo": {
                int toConfirm = 0, toServe = 0;
                for (Store.Order o : s.orders) {
                    toConfirm += o.state == 20 ? 1 : 0;
                    toServe += o.state == 25 || o.state == 35 ? 1 : 0;
                }
                List<Object> notices = new ArrayList<>();
                for (String[] n : s.notices) {
                    notices.add(obj("title", n[0], "url", n[1]));
                }
                return obj("data", obj("logo", s.logo, "name", s.name, "all_order", String.valueOf(s.orders.size()),
                        "all_amount", money(s.income()), "fuwu_order", String.valueOf(toServe), "order", toConfirm,
                        "comments_num", evaluations(s).size(), "notice_list", notices));
            }
            case "seller_center/storeindex": {
                List<Store.Order> evals = evaluations(s);
                double sum = 0;
                for (Store.Order o : evals) {
                    sum += o.eval.scores;
                }
                String average = evals.isEmpty() ? "0" : String.format(java.util.Locale.US, "%.1f", sum / evals.size());
                return obj("data", obj("all_amount", money(s.balance()), "store_credit_average", average, "comments_num", String.valueOf(evals.size())));
            }
            case "seller_center/statistics": {
                int online = 0;
                for (Store.Goods g : s.goods) {
                    online += g.online ? 1 : 0;
                }
                return obj("goodscount", String.valueOf(s.goods.size()), "online", String.valueOf(online), "offline", String.valueOf(s.goods.size() - online));
            }
            case "store_goods_online/index":
                return goodsList(s, true, p);
            case "store_goods_offline/index":
                return goodsList(s, false, p);
            case "store_goods_online/goods_unshow":
            case "store_goods_offline/goods_show":
            case "store_goods_online/drop_goods":
                for (String id : p.getOrDefault("commonid", "").split(",")) {
                    Store.Goods g = id.trim().isEmpty() ? null : s.goods(id);
                    if (g != null && route.endsWith("drop_goods")) {
                        s.goods.remove(g);
                    } else if (g != null) {
                        g.online = route.endsWith("goods_show");
                    }
                }
                return obj("success", 1);
            case "store_goods_add/save_goods":
                return saveGoods(server, s, null, p);
            case "store_goods_online/edit_goods": {
                Store.Goods g = s.goods(p.getOrDefault("commonid", ""));
                if (g == null) {
                    return obj("data", null);
                }
                return obj("data", obj("goods", obj("goods_name", g.name, "gc_id", g.gcId, "gc_tag_name", g.gcTagName, "goods_price", g.price,
                        "goods_marketprice", g.marketPrice, "goods_costprice", g.costPrice, "g_storage", g.storage, "virtual_limit", g.limit,
                        "brand_name", g.brand, "goods_body", g.body, "tuan_date", g.tuanDate, "goods_commend", g.commend, "goods_image", g.image),
                        "attr_list", obj("a3183", g.attrs[0] ? 1 : 0, "a3184", g.attrs[1] ? 1 : 0, "a3185", g.attrs[2] ? 1 : 0)));
            }
            case "store_goods_online/edit_save_goods": {
                Store.Goods g = s.goods(p.getOrDefault("commonid", ""));
                return g == null ? obj("success", 0, "msg", "商品不存在") : saveGoods(server, s, g, p);
            }
            case "store_vr_order/index":
                return orderList(s, p);
            case "store_vr_order/tongji":
                return obj("today", period(s, ShopServer.startOf(Calendar.DAY_OF_MONTH)), "week", period(s, ShopServer.startOf(Calendar.WEEK_OF_YEAR)),
                        "month", period(s, ShopServer.startOf(Calendar.MONTH)), "all", period(s, 0));
            case "store_vr_order/show_order": {
                Store.Order o = s.order(p.get("order_id"));
                if (o == null) {
                    return obj("error", "订单不存在");
                }
                String eval = "";
                if (o.eval != null) {
                    eval = new com.google.gson.Gson().toJson(obj("geval_id", String.valueOf(o.eval.id), "geval_scores", String.valueOf(o.eval.scores),
                            "geval_content", o.eval.content, "geval_explain", o.eval.explain, "geval_image", o.eval.images));
                }
                return obj("goods_name", o.goodsName, "buyer_name", o.buyerName, "add_time", String.valueOf(o.addTime),
                        "goods_num", String.valueOf(o.num), "order_state", String.valueOf(o.state), "eval", eval);
            }
            case "store_vr_order/change_state": {
                Store.Order o = s.order(p.get("order_id"));
                if (o == null || o.state != 20 || !"order_serv".equals(p.get("state_type"))) {
                    return obj("state", "0", "msg", "该订单不能确认");
                }
                o.state = 25;
                return obj("state", "1", "msg", "订单已确认");
            }
            case "store_vr_order/exchange": {
                String code = p.getOrDefault("vr_code", "");
                for (Store.Order o : s.orders) {
                    if (o.vrCode.equals(code) && (o.state == 25 || o.state == 35)) {
                        o.state = 40;
                        o.finishedTime = System.currentTimeMillis() / 1000;
                        return obj("state", 1, "data", obj("order_id", String.valueOf(o.id)));
                    }
                }
                return obj("state", 0, "error", "验证码无效或已使用");
            }
            case "store_evaluate/list2": {
                List<Object> list = new ArrayList<>();
                for (Store.Order o : page(evaluations(s), p.get("curpage"))) {
                    list.add(obj("geval_id", String.valueOf(o.eval.id), "geval_orderid", String.valueOf(o.id), "geval_frommembername", o.eval.memberName,
                            "geval_goodsname", o.goodsName, "geval_scores", String.valueOf(o.eval.scores), "geval_content", o.eval.content,
                            "geval_addtime", String.valueOf(o.eval.addTime)));
                }
                return obj("data", list);
            }
            case "store_evaluate/explain_save": {
                String explain = p.getOrDefault("geval_explain", "").trim();
                for (Store.Order o : evaluations(s)) {
                    if (String.valueOf(o.eval.id).equals(p.get("geval_id")) && !explain.isEmpty()) {
                        o.eval.explain = explain;
                        return obj("result", true, "message", "回复成功");
                    }
                }
                return obj("result", false, "message", "回复失败");
            }
            case "store_setting/get_store_info":
                return obj("data", obj("member_name", me.phone, "company_address", s.companyAddress, "store_address", s.storeAddress,
                        "company_phone", s.companyPhone, "general_taxpayer", s.hours, "store_slide", s.slide));
            case "store_setting/set_store_info":
                s.storeAddress = p.getOrDefault("store_address", s.storeAddress);
                s.companyAddress = p.getOrDefault("company_address", s.companyAddress);
                s.slide = p.getOrDefault("store_slide", s.slide);
                s.companyPhone = p.getOrDefault("company_phone", s.companyPhone);
                s.hours = p.getOrDefault("general_taxpayer", s.hours);
                return obj("state", "1", "msg", "保存成功");
            case "index/fankui": {
                String content = p.getOrDefault("content", "").trim();
                if (content.isEmpty()) {
                    return obj("state", "0", "msg", "内容不能为空");
                }
                s.feedback.add(content);
                return obj("state", "1", "msg", "感谢您的反馈");
            }
            case "store_vr_order/shouyi":
                return income(s, p);
            case "predeposit/pd_cash_add": {
                double amount;
                try {
                    amount = Double.parseDouble(p.getOrDefault("pdc_amount", ""));
                } catch (NumberFormatException e) {
                    return obj("state", "0", "msg", "请输入正确的提现金额");
                }
                if (amount <= 0) {
                    return obj("state", "0", "msg", "请输入正确的提现金额");
                }
                if (amount > s.balance() + 1e-9) {
                    return obj("state", "0", "msg", "提现金额不能超过可提现金额" + money(s.balance()) + "元");
                }
                Store.Cash cash = new Store.Cash();
                cash.amount = money(amount);
                cash.bankName = p.get("pdc_bank_name");
                cash.bankNo = p.get("pdc_bank_no");
                cash.bankUser = p.get("pdc_bank_user");
                cash.addTime = System.currentTimeMillis() / 1000;
                s.cashes.add(0, cash);
                return obj("state", "1", "msg", "提现申请已提交");
            }
            case "predeposit/pd_cash_list": {
                List<Object> list = new ArrayList<>();
                for (Store.Cash c : s.cashes) {
                    list.add(obj("pdc_amount", c.amount, "pdc_add_time", String.valueOf(c.addTime), "pdc_payment_state", String.valueOf(c.paymentState),
                            "pdc_bank_name", c.bankName, "pdc_bank_no", c.bankNo, "pdc_bank_user", c.bankUser));
                }
                return obj("data", list);
            }
            default:
                return obj("state", "0", "msg", "未知接口 " + route);
        }
    }

    private static List<Store.Order> evaluations(Store s) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : s.orders) {
            if (o.eval != null) {
                list.add(o);
            }
        }
        return list;
    }

    private static Object goodsList(Store s, boolean online, Map<String, String> p) {
        String gcId = p.getOrDefault("gc_id", "");
        boolean knownCategory = false;
        for (String[] c : s.categories.subList(Math.min(1, s.categories.size()), s.categories.size())) {
            knownCategory |= c[0].equals(gcId);
        }
        String keyword = p.getOrDefault("keyword", "");
        List<Store.Goods> matches = new ArrayList<>();
        for (Store.Goods g : s.goods) {
            if (g.online == online && (!knownCategory || g.storeGcId.equals(gcId)) && g.name.contains(keyword)) {
                matches.add(g);
            }
        }
        List<Object> data = new ArrayList<>();
        for (Store.Goods g : page(matches, p.get("curpage"))) {
            data.add(obj("goods_commonid", String.valueOf(g.commonId), "goods_id", String.valueOf(g.commonId), "goods_name", g.name,
                    "goods_image", g.image, "goods_price", g.price, "goods_promotion_price", g.promotionPrice,
                    "goods_salenum", String.valueOf(g.salenum), "goods_storage", g.storage, "virtual_limit", g.limit, "disable", 0));
        }
        return obj("total", matches.size(), "data", data);
    }

    private static Object saveGoods(ShopServer server, Store s, Store.Goods existing, Map<String, String> p) {
        String name = p.getOrDefault("g_name", "").trim();
        String price = p.getOrDefault("g_price", "").trim();
        List<String> images = new ArrayList<>();
        for (String url : p.getOrDefault("goods_image", "").split(",")) {
            if (!url.trim().isEmpty()) {
                images.add(url.trim());
            }
        }
        if (name.isEmpty()) {
            return obj("success", 0, "msg", "请输入商品名称");
        }
        if (!price.matches("\\d+(\\.\\d+)?")) {
            return obj("success", 0, "msg", "请输入正确的商品价格");
        }
        if (images.isEmpty()) {
            return obj("success", 0, "msg", "请上传商品图片");
        }
        Store.Goods g = existing == null ? server.newGoods(s) : existing;
        g.name = name;
        g.price = price;
        g.promotionPrice = p.getOrDefault("goods_promotion_price", "");
        g.costPrice = g.promotionPrice;
        g.marketPrice = p.getOrDefault("g_marketprice", "");
        g.storage = p.getOrDefault("g_storage", "0");
        g.limit = p.getOrDefault("g_vlimit", g.limit);
        g.brand = p.getOrDefault("brand_name", "");
        g.body = p.getOrDefault("g_body", "");
        g.tuanDate = p.getOrDefault("tuan_date", "");
        g.commend = "1".equals(p.get("g_commend")) ? 1 : 0;
        g.image = String.join(",", images);
        String cate = p.getOrDefault("cate_id", "");
        if (!cate.isEmpty()) {
            for (Object c : categoryTree()) {
                Map<?, ?> m = (Map<?, ?>) c;
                if (String.valueOf(m.get("gc_id")).equals(cate)) {
                    g.gcId = cate;
                    g.gcTagName = m.get("gc_name").toString();
                    for (Object parent : categoryTree()) {
                        if (((Map<?, ?>) parent).get("gc_id").equals(m.get("gc_parent_id"))) {
                            g.gcTagName = ((Map<?, ?>) parent).get("gc_name") + ">" + g.gcTagName;
                        }
                    }
                }
            }
        }
        g.attrs[0] = "支持".equals(p.get("attr[223][3183]"));
        g.attrs[1] = "支持".equals(p.get("attr[224][3184]"));
        g.attrs[2] = "支持".equals(p.get("attr[223][3185]"));
        return obj("success", 1, "msg", existing == null ? "发布成功" : "保存成功");
    }

    private static Object orderList(Store s, Map<String, String> p) {
        String type = p.getOrDefault("state_type", "");
        List<Store.Order> matches = new ArrayList<>();
        for (Store.Order o : s.orders) {
            boolean match = type.isEmpty()
                    || type.equals("state_pay") && o.state == 20
                    || type.equals("state_serv") && (o.state == 25 || o.state == 35)
                    || type.equals("state_success") && o.state == 40;
            if (match) {
                matches.add(o);
            }
        }
        List<Object> data = new ArrayList<>();
        for (Store.Order o : page(matches, p.get("curpage"))) {
            data.add(obj("order_id", String.valueOf(o.id), "goods_name", o.goodsName, "goods_image", o.goodsImage, "goods_price", o.goodsPrice,
                    "goods_num", String.valueOf(o.num), "order_amount", o.amount(), "payment_time", String.valueOf(o.paymentTime),
                    "order_state", String.valueOf(o.state), "order_state_text", o.stateText()));
        }
        return obj("total", matches.size(), "data", data);
    }

    private static Object period(Store s, long since) {
        double amount = 0;
        int count = 0;
        for (Store.Order o : s.orders) {
            if (o.state >= 20 && o.paymentTime >= since) {
                amount += Double.parseDouble(o.amount());
                count++;
            }
        }
        return obj("amount", money(amount), "order", String.valueOf(count));
    }

    private static Object income(Store s, Map<String, String> p) {
        long from = 0, to = Long.MAX_VALUE;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if (p.get("query_start_date") != null) {
                from = day.parse(p.get("query_start_date")).getTime() / 1000;
            }
            if (p.get("query_end_date") != null) {
                to = day.parse(p.get("query_end_date")).getTime() / 1000 + 86400;
            }
        } catch (ParseException e) {
            return obj("data", new ArrayList<>(), "msg", "日期格式错误");
        }
        List<Object> list = new ArrayList<>();
        for (Store.Order o : s.orders) {
            if (o.state == 40 && o.finishedTime >= from && o.finishedTime < to) {
                list.add(obj("order_id", String.valueOf(o.id), "goods_name", o.goodsName, "order_amount", o.amount(),
                        "finnshed_time", String.valueOf(o.finishedTime)));
            }
        }
        return obj("data", list);
    }
}
