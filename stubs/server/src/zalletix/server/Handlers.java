/*
 * Stand-in for the Zalletix back end: one handler per request of app.zalletix.api.RequestApi
 * (path after /api/), each computing its Result from the state and the request.
 */
package zalletix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static zalletix.server.StubServer.ApiError;
import static zalletix.server.StubServer.BAD_REQUEST;
import static zalletix.server.StubServer.NOT_FOUND;
import static zalletix.server.StubServer.REFUSED;
import static zalletix.server.StubServer.Req;
import static zalletix.server.StubServer.now;

final class Handlers {

    private final StubServer server;
    private final JsonObject db;

    private Handlers(StubServer server) {
        this.server = server;
        this.db = server.db();
    }

    static void register(StubServer server) {
        new Handlers(server).registerAll();
    }

    private void registerAll() {
        // ---- login
        server.on("login/config", r -> db.get("loginConfig").deepCopy());
        server.on("login/sendCode", r -> {
            String phone = r.str("phone");
            if (!phone.matches("\\d{5,20}")) {
                throw new ApiError(BAD_REQUEST, "手机号码不正确");
            }
            server.newSmsCode(r.opt("countryCode") + phone);
            JsonObject result = new JsonObject();
            JsonElement preset = db.getAsJsonObject("existPhone").get(phone);
            result.addProperty("existPhone", memberByPhone(phone) != null ? 0
                    : preset != null ? preset.getAsInt() : db.get("existPhoneDefault").getAsInt());
            return result;
        });
        server.on("login/byCode", r -> {
            String key = r.opt("countryCode") + r.str("phone");
            server.checkSmsCode(key, r.str("code"), false);
            JsonObject member = memberByPhone(r.str("phone"));
            if (member == null) {
                throw new ApiError(NOT_FOUND, "该手机号未注册");
            }
            server.checkSmsCode(key, r.str("code"), true);
            return member.get("user").deepCopy();
        });
        server.on("login/wechat", r -> {
            String phone = r.str("phone");
            server.checkSmsCode(r.opt("countryCode") + phone, r.str("code"), false);
            JsonObject member = memberByPhone(phone);
            if (member == null) {
                member = registerMember(r, phone);
            }
            server.checkSmsCode(r.opt("countryCode") + phone, r.str("code"), true);
            return member.get("user").deepCopy();
        });
        server.on("wechat/authList", r -> {
            String type = r.str("type");
            if (!type.equals("0") && !type.equals("1")) {
                throw new ApiError(BAD_REQUEST, "参数错误: type");
            }
            String openId = type.equals("0") ? r.str("openId") : "";
            JsonArray rows = new JsonArray();
            for (JsonElement row : db.getAsJsonArray("wechatAccounts")) {
                JsonObject account = row.getAsJsonObject();
                if (type.equals(str(account, "type")) && (openId.isEmpty() || openId.equals(str(account, "openId")))) {
                    rows.add(account);
                }
            }
            JsonObject result = db.getAsJsonObject("guideQrCode").deepCopy();
            result.add("rows", page(r, rows));
            return result;
        });

        // ---- goods list (the goods a coupon applies to) and brand filter
        server.on("goods/list", r -> {
            JsonArray applicable = couponGoods(r);
            Set<String> brands = new HashSet<>();
            for (JsonElement brand : jsonArg(r, "brandInfo", "BrandInfo")) {
                brands.add(str(brand.getAsJsonObject(), "BrandId"));
            }
            JsonArray goods = new JsonArray();
            for (JsonElement item : applicable) {
                if (brands.isEmpty() || brands.contains(str(item.getAsJsonObject(), "brandId"))) {
                    goods.add(item);
                }
            }
            return pagedResult(r, "goodsList", goods);
        });
        server.on("goods/brands", r -> {
            JsonObject result = new JsonObject();
            result.add("brandList", db.getAsJsonArray("brands").deepCopy());
            return result;
        });

        // ---- member centre
        server.on("member/centre", r -> {
            JsonObject member = member(r);
            JsonObject user = member.getAsJsonObject("user");
            JsonObject result = db.getAsJsonObject("mineDefaults").deepCopy();
            merge(result, member.getAsJsonObject("mine"));
            for (String key : new String[]{"guiderId", "guiderLogo", "guiderNick", "guiderBack", "businessId",
                    "businessName", "businessLogo", "storeId"}) {
                result.add(key, user.get(key));
            }
            result.addProperty("nickName", str(user, "customerName"));
            result.addProperty("logo", str(user, "customerLogo"));
            result.addProperty("currentVIPLevel", member.get("vipLevel").getAsInt());
            result.addProperty("pointNum", String.valueOf(points(member)));
            result.addProperty("accountAmount", str(member, "balance"));
            int unusedCoupons = 0;
            for (JsonElement record : member.getAsJsonArray("exchangeRecords")) {
                unusedCoupons += "0".equals(str(record.getAsJsonObject(), "exchageStatus")) ? 1 : 0;
            }
            result.addProperty("couponNum", String.valueOf(unusedCoupons));
            return result;
        });
        server.on("member/levelGifts", r -> {
            member(r);
            JsonElement gifts = db.getAsJsonObject("levelGifts").get(String.valueOf(r.num("currentVIPLevel", 0)));
            JsonObject result = new JsonObject();
            result.add("packageList", gifts == null ? new JsonArray() : gifts.deepCopy());
            return result;
        });
        server.on("home/popup", r -> {
            JsonObject member = member(r);
            JsonObject result = new JsonObject();
            if (member.has("homeInviteGuiderPopup")) {
                result.add("homeInviteGuiderPopup", member.get("homeInviteGuiderPopup").deepCopy());
            }
            return result;
        });

        // ---- points
        server.on("points/home", r -> {
            JsonObject member = member(r);
            JsonObject result = db.getAsJsonObject("pointsHome").deepCopy();
            result.addProperty("availablePoint", String.valueOf(points(member)));
            result.addProperty("totalPoint", String.valueOf(points(member)));
            result.addProperty("isSigned", str(member, "signed"));
            return result;
        });
        server.on("points/amountItems", r -> {
            member(r);
            JsonArray items = new JsonArray();
            for (JsonElement item : db.getAsJsonArray("amountItems")) {
                items.add(withStock(item.getAsJsonObject()));
            }
            return pagedResult(r, "pointsAndAmountExchaneList", items);
        });
        server.on("points/coupons", r -> {
            member(r);
            JsonArray offers = new JsonArray();
            for (JsonElement offer : db.getAsJsonArray("couponOffers")) {
                JsonObject copy = offer.getAsJsonObject().deepCopy();
                copy.addProperty("exchagePointNum", String.valueOf(copy.get("exchangePointNum").getAsInt()));
                offers.add(copy);
            }
            return pagedResult(r, "availableExchageList", offers);
        });
        server.on("points/couponDetail", r -> {
            JsonObject member = member(r);
            JsonObject detail = find(db.getAsJsonArray("couponOffers"), "couponId", r.str("couponId"), "优惠券不存在").deepCopy();
            detail.addProperty("availablePoint", points(member));
            return detail;
        });
        server.on("points/exchangeCoupon", r -> {
            JsonObject member = member(r);
            JsonObject offer = find(db.getAsJsonArray("couponOffers"), "recordId", r.str("recordId"), "兑换项目不存在");
            int remain = offer.get("remainNum").getAsInt();
            if (remain == 0) {
                throw new ApiError(REFUSED, "已兑完");
            }
            int cost = offer.get("exchangePointNum").getAsInt();
            spendPoints(member, cost, "兑换" + str(offer, "title"));
            if (remain > 0) {
                offer.addProperty("remainNum", remain - 1);
            }
            String code = server.nextId("EX");
            JsonObject record = new JsonObject();
            record.addProperty("recordId", server.nextId(""));
            record.addProperty("title", str(offer, "title"));
            record.addProperty("created", now());
            record.addProperty("pointNum", String.valueOf(cost));
            record.addProperty("exchangeType", offer.get("couponType").getAsInt() == 4 ? "4" : "1");
            record.addProperty("exchageCode", code);
            record.addProperty("exchageStatus", "0");
            record.addProperty("exchageMethod", String.valueOf(offer.get("exchageMethod").getAsInt()));
            record.addProperty("useCouponTerminal", String.valueOf(offer.get("useCouponTerminal").getAsInt()));
            record.addProperty("picUrl", str(offer, "picUrl"));
            record.addProperty("qrCodeUrl", "");
            record.addProperty("barCodeUrl", "");
            prepend(member.getAsJsonArray("exchangeRecords"), record);
            JsonObject result = new JsonObject();
            result.addProperty("exchageCode", code);
            return result;
        });
        server.on("points/amountItemDetail", r ->
                withStock(find(db.getAsJsonArray("amountItems"), "pointsExchaneId", r.str("pointExchangeId"), "兑换项目不存在")));
        server.on("points/submitExchange", r -> {
            JsonObject member = member(r);
            JsonObject item = find(db.getAsJsonArray("amountItems"), "pointsExchaneId", r.str("pointExchangeId"), "兑换项目不存在");
            int count = r.num("itemCount", 0);
            if (count < 1) {
                throw new ApiError(BAD_REQUEST, "参数错误: itemCount");
            }
            if (item.get("itemStatus").getAsInt() != 0) {
                throw new ApiError(REFUSED, "该商品已下架");
            }
            JsonObject goods = find(db.getAsJsonArray("goods"), "itemId", str(item, "itemId"), "商品不存在");
            int stock = goods.get("storeCount").getAsInt();
            if (stock < count) {
                throw new ApiError(REFUSED, "库存不足");
            }
            int cost = item.get("exchangePoint").getAsInt() * count;
            spendPoints(member, cost, "兑换" + str(item, "title"));
            goods.addProperty("storeCount", stock - count);
            String tid = server.nextId("T");
            JsonObject record = new JsonObject();
            record.addProperty("recordId", server.nextId(""));
            record.addProperty("tid", tid);
            record.addProperty("title", str(item, "title"));
            record.addProperty("picUrl", str(item, "picUrl"));
            record.addProperty("pointNum", String.valueOf(cost));
            record.addProperty("amount", money(Double.parseDouble(str(item, "price")) * count));
            record.addProperty("exchangeReward", str(item, "title") + " x" + count);
            record.addProperty("exchangeTime", now());
            record.addProperty("skuId", r.opt("skuId"));
            prepend(member.getAsJsonArray("amountRecords"), record);
            JsonObject result = new JsonObject();
            result.addProperty("tid", tid);
            return result;
        });
        server.on("product/skuInfo", r -> {
            JsonObject goods = find(db.getAsJsonArray("goods"), "itemId", r.str("ItemId"), "商品不存在").deepCopy();
            for (JsonElement item : db.getAsJsonArray("amountItems")) {
                if (str(goods, "itemId").equals(str(item.getAsJsonObject(), "itemId"))) {
                    goods.addProperty("pointsExchangeId", str(item.getAsJsonObject(), "pointsExchaneId"));
                    goods.addProperty("exchangePoint", String.valueOf(item.getAsJsonObject().get("exchangePoint").getAsInt()));
                }
            }
            return goods;
        });
        server.on("points/details", r -> {
            String type = r.opt("pointType");
            JsonArray details = new JsonArray();
            for (JsonElement detail : member(r).getAsJsonArray("pointDetails")) {
                if (type.isEmpty() || type.equals(str(detail.getAsJsonObject(), "pointType"))) {
                    details.add(detail);
                }
            }
            return pagedResult(r, "pointDetailList", details);
        });
        server.on("points/exchangeRecords", r -> records(r, "exchangeRecords", 0));
        server.on("points/amountRecords", r -> records(r, "amountRecords", 1));
        server.on("points/tasks", r -> {
            JsonObject member = member(r);
            JsonObject result = db.getAsJsonObject("pointTasks").deepCopy();
            for (JsonElement task : result.getAsJsonArray("pointNumTaskList")) {
                JsonObject t = task.getAsJsonObject();
                if (t.get("taskType").getAsInt() == 0) {
                    t.addProperty("isCompleted", "1".equals(str(member, "signed")) ? 1 : 0);
                }
            }
            return result;
        });

        // ---- store news
        server.on("news/types", r -> {
            JsonObject result = new JsonObject();
            result.addProperty("total", db.getAsJsonArray("newsTypes").size());
            result.add("newsTypeList", db.getAsJsonArray("newsTypes").deepCopy());
            return result;
        });
        server.on("news/list", r -> {
            String type = r.opt("newsTypeId");
            String word = r.opt("searchWord").trim();
            JsonArray news = new JsonArray();
            for (JsonElement item : db.getAsJsonArray("news")) {
                JsonObject n = item.getAsJsonObject();
                if ((type.isEmpty() || type.equals(str(n, "newsTypeId"))) && (word.isEmpty() || str(n, "title").contains(word))) {
                    news.add(n);
                }
            }
            return pagedResult(r, "itemWikipediaModel", news);
        });

        // ---- shopkeeper / guider
        server.on("guider/downloadApp", r -> db.get("downloadApp").deepCopy());
        server.on("guider/shopkeeperHome", r -> {
            JsonElement home = member(r).get("shopkeeper");
            if (home == null) {
                throw new ApiError(NOT_FOUND, "不是店主");
            }
            return home.deepCopy();
        });

        // ---- recharge and wallet
        server.on("recharge/options", r -> rechargeOptions(r));
        server.on("recharge/optionsOld", r -> rechargeOptions(r));
        server.on("recharge/pay", r -> {
            JsonObject member = member(r);
            JsonObject card = null;
            for (JsonElement c : db.getAsJsonArray("rechargeCards")) {
                if (str(c.getAsJsonObject(), "rechargeAmount").equals(r.str("rechargeAmount"))
                        && "1".equals(str(c.getAsJsonObject(), "canClickable"))) {
                    card = c.getAsJsonObject();
                }
            }
            if (card == null) {
                throw new ApiError(BAD_REQUEST, "充值金额无效");
            }
            JsonObject method = find(db.getAsJsonArray("payMethods"), "payMethod", r.str("payMethod"), "支付方式无效");
            JsonObject order = newOrder(member, str(card, "rechargeAmount"));
            order.addProperty("giftAmount", str(card, "giftAmount"));
            order.addProperty("donationVipLevelTips", str(card, "donationVipLevelTips"));
            order.addProperty("payMethod", str(method, "payMethod"));
            order.addProperty("payTypeTips", str(method, "title") + "支付");
            JsonObject result = new JsonObject();
            result.addProperty("orderId", str(order, "orderId"));
            result.addProperty("payMethod", str(method, "payMethod"));
            result.addProperty("rechargeAmount", str(order, "rechargeAmount"));
            return result;
        });
        // The pay platform's notice that an order is paid: it completes the order and credits the wallet.
        server.on("recharge/notify", r -> {
            JsonObject member = member(r);
            JsonObject order = find(member.getAsJsonArray("orders"), "orderId", r.str("orderId"), "订单不存在");
            if ("1".equals(str(order, "status"))) {
                double credit = Double.parseDouble(str(order, "rechargeAmount")) + Double.parseDouble("0" + str(order, "giftAmount"));
                member.addProperty("balance", money(Double.parseDouble(str(member, "balance")) + credit));
                order.addProperty("status", "2");
                order.addProperty("payTime", now());
            }
            return new JsonObject();
        });
        server.on("recharge/result", r -> {
            JsonObject member = member(r);
            JsonObject order = find(member.getAsJsonArray("orders"), "orderId", r.str("orderId"), "订单不存在");
            JsonObject result = new JsonObject();
            result.addProperty("status", str(order, "status"));
            result.addProperty("payTypeTips", str(order, "payTypeTips"));
            result.addProperty("rechargeOrderNo", str(order, "orderId"));
            result.addProperty("accountAmount", str(member, "balance"));
            result.addProperty("rechargeAmount", str(order, "rechargeAmount"));
            result.addProperty("donationAmount", str(order, "giftAmount"));
            result.addProperty("donationVipLevelTips", str(order, "donationVipLevelTips"));
            result.addProperty("payTime", str(order, "payTime"));
            return result;
        });
        server.on("recharge/add", r -> newOrder(member(r), amount(r)).deepCopy());
        server.on("recharge/modify", r -> {
            JsonObject member = member(r);
            String amount = amount(r);
            for (JsonElement o : member.getAsJsonArray("orders")) {
                if ("1".equals(str(o.getAsJsonObject(), "status"))) {
                    o.getAsJsonObject().addProperty("rechargeAmount", amount);
                    return o.deepCopy();
                }
            }
            throw new ApiError(NOT_FOUND, "没有待支付的充值");
        });
        server.on("wallet", r -> {
            JsonObject member = member(r);
            JsonArray paid = new JsonArray();
            for (JsonElement o : member.getAsJsonArray("orders")) {
                if ("2".equals(str(o.getAsJsonObject(), "status"))) {
                    paid.add(o);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("accountAmount", str(member, "balance"));
            result.add("rechargeList", paid);
            return result;
        });

        // ---- application form and upload
        server.on("apply/submit", r -> {
            JsonObject application = new JsonObject();
            for (String key : new String[]{"name", "idNumber", "phoneNumber"}) {
                application.addProperty(key, r.str(key));
            }
            for (Map.Entry<String, String> field : r.params.entrySet()) {
                application.addProperty(field.getKey(), field.getValue());
            }
            application.addProperty("applyId", server.nextId("A"));
            db.getAsJsonArray("applications").add(application);
            JsonObject result = new JsonObject();
            result.addProperty("applyId", str(application, "applyId"));
            return result;
        });
        server.on("upload/image", r -> {
            String name = r.str("fileName");
            if (!name.matches("[\\w.-]+")) {
                throw new ApiError(BAD_REQUEST, "参数错误: fileName");
            }
            server.putFile(name, StubServer.decodeBase64(r.str("image")));
            JsonObject result = new JsonObject();
            result.addProperty("url", "{host}/files/" + name);
            return result;
        });
    }

    // ---- helpers

    /** The member named by customerId, easyAgentId or accountId (the first one given). */
    private JsonObject member(Req r) {
        for (String key : new String[]{"customerId", "easyAgentId", "accountId"}) {
            String id = r.opt(key);
            if (!id.isEmpty()) {
                for (JsonElement m : db.getAsJsonArray("members")) {
                    if (id.equals(str(m.getAsJsonObject().getAsJsonObject("user"), key))) {
                        return m.getAsJsonObject();
                    }
                }
                throw new ApiError(NOT_FOUND, "会员不存在");
            }
        }
        throw new ApiError(BAD_REQUEST, "缺少参数: customerId");
    }

    private JsonObject memberByPhone(String phone) {
        for (JsonElement m : db.getAsJsonArray("members")) {
            if (phone.equals(str(m.getAsJsonObject().getAsJsonObject("user"), "mobile"))) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new member for a phone that logs in the first time (WeChat-linked login). */
    private JsonObject registerMember(Req r, String phone) {
        String nick = r.opt("nickName");
        String head = r.opt("headUrl");
        String oldMemberId = r.opt("oldMemberId");
        if (!oldMemberId.isEmpty() && !oldMemberId.equals("0")) {
            JsonObject old = find(db.getAsJsonArray("wechatAccounts"), "oldMemberRecordId", oldMemberId, "微客记录不存在");
            nick = str(old, "wechatNickName");
            head = str(old, "wechatHeadUrl");
        }
        String guiderId = "0";
        for (JsonElement account : db.getAsJsonArray("wechatAccounts")) {
            JsonObject guide = account.getAsJsonObject();
            if (!r.opt("guiderPhone").isEmpty() && r.opt("guiderPhone").equals(str(guide, "guidePhone"))) {
                guiderId = str(guide, "guiderId");
            }
        }
        JsonObject business = db.getAsJsonObject("business");
        JsonObject user = business.deepCopy();
        int n = db.getAsJsonArray("members").size() + 1;
        user.addProperty("userId", String.valueOf(10000 + n));
        user.addProperty("customerId", String.valueOf(10000 + n));
        user.addProperty("easyAgentId", String.valueOf(20000 + n));
        user.addProperty("accountId", String.valueOf(30000 + n));
        user.addProperty("mobile", phone);
        user.addProperty("customerName", nick.isEmpty() ? phone : nick);
        user.addProperty("customerLogo", head);
        user.addProperty("guiderId", guiderId);
        user.addProperty("openId", r.opt("openId"));
        user.addProperty("isSettingPassword", 0);
        JsonObject member = new JsonObject();
        member.add("user", user);
        member.addProperty("points", 0);
        member.addProperty("balance", "0.00");
        member.addProperty("vipLevel", 1);
        member.addProperty("signed", "0");
        member.add("mine", new JsonObject());
        for (String list : new String[]{"pointDetails", "exchangeRecords", "amountRecords", "orders"}) {
            member.add(list, new JsonArray());
        }
        db.getAsJsonArray("members").add(member);
        return member;
    }

    /**
     * The goods a coupon applies to: with isApplicableItem "1" the goods its offer (recordId) lists
     * under applicableItemIds, else the goods of the categories sent in applicableCategoryList (a JSON
     * array of category ids, or of objects holding a categoryId).
     */
    private JsonArray couponGoods(Req r) {
        Set<String> itemIds = new HashSet<>();
        Set<String> categoryIds = new HashSet<>();
        if ("1".equals(r.opt("isApplicableItem"))) {
            JsonObject offer = find(db.getAsJsonArray("couponOffers"), "recordId", r.str("recordId"), "优惠券不存在");
            JsonArray ids = offer.getAsJsonArray("applicableItemIds");
            for (JsonElement id : ids == null ? new JsonArray() : ids) {
                itemIds.add(id.getAsString());
            }
        } else {
            for (JsonElement category : jsonArg(r, "applicableCategoryList", null)) {
                categoryIds.add(category.isJsonObject() ? str(category.getAsJsonObject(), "categoryId") : category.getAsString());
            }
        }
        JsonArray goods = new JsonArray();
        for (JsonElement item : db.getAsJsonArray("goods")) {
            JsonObject g = item.getAsJsonObject();
            if (itemIds.contains(str(g, "itemId")) || categoryIds.contains(str(g, "categoryId"))) {
                goods.add(g.deepCopy());
            }
        }
        return goods;
    }

    /** A JSON field of the request: the array itself (key null) or the array under key; empty when not sent. */
    private static JsonArray jsonArg(Req r, String field, String key) {
        String text = r.opt(field).trim();
        if (text.isEmpty()) {
            return new JsonArray();
        }
        try {
            JsonElement value = JsonParser.parseString(text);
            JsonElement array = key == null ? value : value.getAsJsonObject().get(key);
            return array.getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(BAD_REQUEST, "参数错误: " + field);
        }
    }

    private static int points(JsonObject member) {
        return member.get("points").getAsInt();
    }

    /** Deducts points (refused when short) and adds the spending to the member's point details. */
    private static void spendPoints(JsonObject member, int cost, String title) {
        if (points(member) < cost) {
            throw new ApiError(REFUSED, "积分不足");
        }
        member.addProperty("points", points(member) - cost);
        JsonObject detail = new JsonObject();
        detail.addProperty("title", title);
        detail.addProperty("pointNum", "-" + cost);
        detail.addProperty("pointType", "0");
        detail.addProperty("created", now());
        prepend(member.getAsJsonArray("pointDetails"), detail);
    }

    private JsonObject withStock(JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.addProperty("storeCount", find(db.getAsJsonArray("goods"), "itemId", str(item, "itemId"), "商品不存在").get("storeCount").getAsInt());
        return copy;
    }

    private JsonObject records(Req r, String list, int type) {
        JsonObject result = pagedResult(r, "pointExchageList", member(r).getAsJsonArray(list));
        result.addProperty("type", type);
        return result;
    }

    private JsonObject rechargeOptions(Req r) {
        member(r);
        JsonObject result = new JsonObject();
        result.add("fixedRechargeList", db.getAsJsonArray("rechargeCards").deepCopy());
        result.add("supportPayMethodList", db.getAsJsonArray("payMethods").deepCopy());
        return result;
    }

    private JsonObject newOrder(JsonObject member, String amount) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", server.nextId("R"));
        order.addProperty("rechargeAmount", amount);
        order.addProperty("status", "1");
        order.addProperty("created", now());
        prepend(member.getAsJsonArray("orders"), order);
        return order;
    }

    private static String amount(Req r) {
        try {
            double value = Double.parseDouble(r.str("recharge"));
            if (value > 0) {
                return money(value);
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new ApiError(BAD_REQUEST, "参数错误: recharge");
    }

    /** {listKey: the requested page, total: the list size}; pageIndex from 1, pageSize 10 by default. */
    private static JsonObject pagedResult(Req r, String listKey, JsonArray list) {
        JsonObject result = new JsonObject();
        result.add(listKey, page(r, list));
        result.addProperty("total", list.size());
        return result;
    }

    private static JsonArray page(Req r, JsonArray list) {
        int index = r.num("pageIndex", 1);
        int size = r.num("pageSize", 10);
        if (index < 1 || size < 1) {
            throw new ApiError(BAD_REQUEST, "参数错误: pageIndex/pageSize");
        }
        r.total = list.size();
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(list.size(), index * size); i++) {
            page.add(list.get(i).deepCopy());
        }
        return page;
    }

    private static JsonObject find(JsonArray list, String key, String value, String notFound) {
        for (JsonElement e : list) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(NOT_FOUND, notFound);
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> field : from.entrySet()) {
            into.add(field.getKey(), field.getValue().deepCopy());
        }
    }

    private static void prepend(JsonArray list, JsonElement element) {
        JsonArray rest = list.deepCopy();
        while (list.size() > 0) {
            list.remove(0);
        }
        list.add(element);
        list.addAll(rest);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
