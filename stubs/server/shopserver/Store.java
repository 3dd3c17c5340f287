// Stand-in shop server (the real PHP shop can't be had here): one seller's store and its data, in
// memory. Seed data for the seed account is built in ShopServer.seed().
package shopserver;

import java.util.ArrayList;
import java.util.List;

class Store {
    String name = "";
    String logo = "";
    String companyAddress = "";
    String storeAddress = "";
    String companyPhone = "";
    String hours = "";
    String slide = "";
    final List<String[]> notices = new ArrayList<>();
    final List<String[]> categories = new ArrayList<>();
    final List<Goods> goods = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Cash> cashes = new ArrayList<>();
    final List<String> feedback = new ArrayList<>();
    final List<String> application = new ArrayList<>();

    static class Goods {
        int commonId;
        String name, image, price, promotionPrice = "", marketPrice = "", costPrice = "", storage = "0", limit = "0";
        String brand = "", body = "", tuanDate = "", gcId = "", gcTagName = "", storeGcId = "";
        int salenum, commend;
        boolean online = true;
        boolean[] attrs = new boolean[3];
    }

    static class Order {
        int id;
        String goodsName, goodsImage, goodsPrice, buyerName, vrCode;
        int num, state;
        long addTime, paymentTime, finishedTime;
        Evaluation eval;

        String amount() {
            return ShopServer.money(Double.parseDouble(goodsPrice) * num);
        }

        String stateText() {
            switch (state) {
                case 20: return "待确认";
                case 25: case 35: return "待服务";
                case 40: return "已完成";
                default: return "未付款";
            }
        }
    }

    static class Evaluation {
        int id, scores;
        String memberName, content, explain = "", images = "";
        long addTime;
    }

    static class Cash {
        String amount, bankName, bankNo, bankUser;
        long addTime;
        int paymentState;
    }

    double income() {
        double sum = 0;
        for (Order order : orders) {
            if (order.state == 40) {
                sum += Double.parseDouble(order.amount());
            }
        }
        return sum;
    }

    double balance() {
        double balance = income();
        for (Cash cash : cashes) {
            balance -= Double.parseDouble(cash.amount);
        }
        return balance;
    }

    Order order(String id) {
        for (Order order : orders) {
            if (String.valueOf(order.id).equals(id)) {
                return order;
            }
        }
        return null;
    }

    Goods goods(String commonId) {
        for (Goods g : goods) {
            if (String.valueOf(g.commonId).equals(commonId.trim())) {
                return g;
            }
        }
        return null;
    }
}
