package stubserver;

import static stubserver.Replies.envelope;
import static stubserver.Replies.str;
import static stubserver.Replies.wrap;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiPredicate;

/**
 * Wallet of the stand-in server (caldaNixPay_*, transfer_*): a payment-service stand-in that keeps
 * balances, the wallet's bank account and card bag, pay passwords, payees and transfers in the
 * store, and moves no real money.
 *
 * <p>Tables: {@code payAccount} (one per user, id = user id: balance, payPwd, accountNum, bankCode,
 * bankName, accountName, idCard, mobile), {@code bankcard} (userId, accountNum, bankCode, bankName,
 * accountName), {@code payee} (userId, payeeUserId, tel, xm, cph) and {@code payFlow} (userId,
 * kind, amount, balance, otherUserId, time). A withdrawal or transfer needs a pay token from
 * genToken / genTransToken, the right pay password and an amount above 0 and within the balance.
 * Replies whose bean reads {@code data} as text carry it as a JSON string.
 */
final class WalletRoutes {

    private static final Gson GSON = new Gson();

    private final Store store;
    /** (phone, code) is an SMS code the server issued to that phone. */
    private final BiPredicate<String, String> smsOk;
    /** pay token -> "userId" (withdraw) or "userId>payeeUserId" (transfer); used once. */
    private final Map<String, String> payTokens = new HashMap<>();

    WalletRoutes(Store store, BiPredicate<String, String> smsOk) {
        this.store = store;
        this.smsOk = smsOk;
    }

    /** The answer for caldaNixPay_/transfer_ verb, or null for verbs left to the generic store. */
    JsonObject route(String entity, String verb, Request req, JsonObject user) {
        String me = user.get("id").getAsString();
        JsonObject account = account(me);
        switch (entity + "_" + verb) {
            case "caldaNixPay_accountFlow":
            case "caldaNixPay_accountFlow_New":
                return accountFlow(req, me);
            case "caldaNixPay_findPayInfo":
                return objText(isOpen(account) ? accountOut(account) : null);
            case "caldaNixPay_addInfoForPayV1":
                return openAccount(req, user, account);
            case "caldaNixPay_bindCard":
                return bindCard(req, me, account);
            case "caldaNixPay_selectBankCardBagALLV1":
                return cards(me);
            case "caldaNixPay_unbindBankCardV1":
                JsonObject card = store.get("bankcard", req.arg("id"));
                if (card == null || !me.equals(str(card, "userId"))) {
                    return fail("没有此银行卡");
                }
                store.delete("bankcard", req.arg("id"));
                return text("解绑成功", "");
            case "caldaNixPay_isSetPasswordV1":
                JsonObject flag = new JsonObject();
                flag.addProperty("flag", str(account, "payPwd").isEmpty() ? 0 : 1);
                return envelope("Y", "操作成功", flag);
            case "caldaNixPay_initPasswordV1":
                if (!str(account, "payPwd").isEmpty()) {
                    return fail("已设置支付密码");
                }
                return setPassword(account, req.arg("password"));
            case "caldaNixPay_verifyPasswordV1":
                return passwordOk(account, req.arg("password")) ? text("验证成功", "") : fail("支付密码错误");
            case "caldaNixPay_modifyPassword":
                if (!passwordOk(account, req.arg("oldTradePassword"))) {
                    return fail("原支付密码错误");
                }
                return setPassword(account, req.arg("newTradePassword"));
            case "caldaNixPay_recoveryPasswordV1":
                if (!smsOk.test(str(user, "lxdh"), req.arg("captcha"))) {
                    return fail("短信验证码错误");
                }
                return setPassword(account, req.arg("newTradePassword"));
            case "caldaNixPay_genToken":
                if (!isOpen(account)) {
                    return fail("请先开通钱包账户");
                }
                return token(me);
            case "caldaNixPay_withdrawal":
            case "caldaNixPay_withdrawalV1":
                return withdraw(req, me, account);
            case "caldaNixPay_genTransToken":
                JsonObject payee = store.get("user", req.arg("userId"));
                if (payee == null || me.equals(req.arg("userId"))) {
                    return fail("收款人不存在");
                }
                return token(me + ">" + req.arg("userId"));
            case "caldaNixPay_transferMoney":
                return transfer(req, user, account);
            case "transfer_queryByTel":
                JsonObject found = userByPhone(req.arg("tel"));
                if (found == null) {
                    return fail("该手机号未注册");
                }
                return envelope("Y", "操作成功", wrap("obj", payeeOut(found)));
            case "transfer_queryTransferListByCur":
                JsonArray list = new JsonArray();
                for (JsonObject p : store.table("payee").values()) {
                    if (me.equals(str(p, "userId"))) {
                        list.add(payeeOut(store.get("user", str(p, "payeeUserId"))));
                    }
                }
                return envelope("Y", "操作成功", wrap("obj", list));
            case "transfer_deleteExitsByTel":
                JsonObject gone = payeeRow(me, userByPhone(req.arg("tel")));
                if (gone == null) {
                    return fail("没有此收款人");
                }
                store.delete("payee", str(gone, "id"));
                return text("删除成功", "");
            case "transfer_saveUserToCysTransfers":
                JsonObject other = store.get("user", req.arg("userId"));
                if (other == null || me.equals(req.arg("userId"))) {
                    return fail("收款人不存在");
                }
                savePayee(me, other);
                return text("添加成功", "");
            default:
                return null;
        }
    }

    private JsonObject account(String userId) {
        JsonObject a = store.get("payAccount", userId);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", userId);
            a.addProperty("balance", 0);
            store.table("payAccount").put(userId, a);
        }
        return a;
    }

    private static boolean isOpen(JsonObject account) {
        return !str(account, "accountNum").isEmpty();
    }

    private JsonObject openAccount(Request req, JsonObject user, JsonObject account) {
        String accountNum = req.arg("accountNum", "bankId");
        String accountName = req.arg("accountName", "userName");
        if (accountNum.isEmpty() || accountName.isEmpty() || req.arg("bankCode").isEmpty()) {
            return fail("请填写完整的账户信息");
        }
        if (!smsOk.test(req.arg("mobile"), req.arg("code"))) {
            return fail("短信验证码错误");
        }
        account.addProperty("accountNum", accountNum);
        account.addProperty("bankCode", Integer.parseInt(req.arg("bankCode")));
        account.addProperty("bankName", req.arg("bankName"));
        account.addProperty("accountName", accountName);
        account.addProperty("idCard", req.arg("idCard"));
        account.addProperty("mobile", req.arg("mobile"));
        String password = req.arg("password", "tradePassword");
        if (!password.isEmpty()) {
            account.addProperty("payPwd", password);
        }
        user.addProperty("accountExamineStatus", 1);
        return objText(accountOut(account));
    }

    private JsonObject bindCard(Request req, String me, JsonObject account) {
        if (!isOpen(account)) {
            return fail("请先开通钱包账户");
        }
        String accountNum = req.arg("accountNum", "bankId");
        if (accountNum.isEmpty() || req.arg("bankCode").isEmpty()) {
            return fail("请填写完整的银行卡信息");
        }
        for (JsonObject c : store.table("bankcard").values()) {
            if (me.equals(str(c, "userId")) && accountNum.equals(str(c, "accountNum"))) {
                return fail("该银行卡已绑定");
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("userId", me);
        card.addProperty("accountNum", accountNum);
        card.addProperty("bankCode", Integer.parseInt(req.arg("bankCode")));
        card.addProperty("bankName", req.arg("bankName"));
        card.addProperty("accountName", str(account, "accountName"));
        JsonObject saved = store.save("bankcard", card);
        return objText(cardOut(saved));
    }

    private JsonObject cards(String me) {
        JsonArray list = new JsonArray();
        for (JsonObject c : store.table("bankcard").values()) {
            if (me.equals(str(c, "userId"))) {
                list.add(cardOut(c));
            }
        }
        return envelope("Y", "操作成功", wrap("obj", list));
    }

    private JsonObject setPassword(JsonObject account, String password) {
        if (!password.matches("\\d{6}")) {
            return fail("支付密码须为6位数字");
        }
        account.addProperty("payPwd", password);
        return text("设置成功", "");
    }

    private static boolean passwordOk(JsonObject account, String password) {
        String have = str(account, "payPwd");
        return !have.isEmpty() && have.equals(password);
    }

    private JsonObject token(String owner) {
        String t = UUID.randomUUID().toString().replace("-", "");
        payTokens.put(t, owner);
        JsonObject o = new JsonObject();
        o.addProperty("payToken", t);
        return text("操作成功", GSON.toJson(o));
    }

    /** The amount as a positive number of cents' precision, or null when it is not one. */
    private static BigDecimal amount(String text) {
        BigDecimal a = Store.number(text);
        return a == null || a.signum() <= 0 || a.stripTrailingZeros().scale() > 2 ? null : a;
    }

    private JsonObject withdraw(Request req, String me, JsonObject account) {
        if (!me.equals(payTokens.remove(req.arg("payToken")))) {
            return fail("支付令牌无效，请重新提交");
        }
        if (!passwordOk(account, req.arg("tradePassword"))) {
            return fail("支付密码错误");
        }
        BigDecimal amount = amount(req.arg("withAmount"));
        if (amount == null) {
            return fail("提现金额不正确");
        }
        BigDecimal balance = balance(account);
        if (amount.compareTo(balance) > 0) {
            return fail("提现金额不得大于账户余额");
        }
        setBalance(account, balance.subtract(amount));
        flow(me, "withdraw", amount.negate(), account, "");
        return text("提现申请已提交", "");
    }

    private JsonObject transfer(Request req, JsonObject user, JsonObject account) {
        String me = user.get("id").getAsString();
        String to = req.arg("userId");
        if (!(me + ">" + to).equals(payTokens.remove(req.arg("payToken")))) {
            return fail("支付令牌无效，请重新提交");
        }
        if (!passwordOk(account, req.arg("tradePassword"))) {
            return fail("支付密码错误");
        }
        BigDecimal amount = amount(req.arg("total"));
        if (amount == null) {
            return fail("转账金额不正确");
        }
        BigDecimal balance = balance(account);
        if (amount.compareTo(balance) > 0) {
            return fail("转账金额不得大于账户余额");
        }
        JsonObject other = account(to);
        setBalance(account, balance.subtract(amount));
        setBalance(other, balance(other).add(amount));
        flow(me, "transferOut", amount.negate(), account, to);
        flow(to, "transferIn", amount, other, me);
        savePayee(me, store.get("user", to));
        return text("转账成功", "");
    }

    private static BigDecimal balance(JsonObject account) {
        BigDecimal b = Store.number(str(account, "balance"));
        return b == null ? BigDecimal.ZERO : b;
    }

    private static void setBalance(JsonObject account, BigDecimal value) {
        account.addProperty("balance", value.setScale(2, RoundingMode.HALF_UP));
    }

    /** The signed-in user's money log (withdrawals and transfers), newest first, paged as asked. */
    private JsonObject accountFlow(Request req, String me) {
        JsonObject args = new JsonObject();
        args.addProperty("userId", me);
        for (String key : new String[]{"curPageNum", "rowOfPage"}) {
            if (req.arg(key) != null) {
                args.addProperty(key, req.arg(key));
            }
        }
        return envelope("Y", "操作成功", store.list("payFlow", args));
    }

    private void flow(String userId, String kind, BigDecimal amount, JsonObject account, String otherUserId) {
        JsonObject f = new JsonObject();
        f.addProperty("userId", userId);
        f.addProperty("kind", kind);
        f.addProperty("amount", amount);
        f.addProperty("balance", balance(account));
        f.addProperty("otherUserId", otherUserId);
        f.addProperty("time", System.currentTimeMillis());
        store.save("payFlow", f);
    }

    private void savePayee(String me, JsonObject other) {
        if (payeeRow(me, other) != null) {
            return;
        }
        JsonObject p = new JsonObject();
        p.addProperty("userId", me);
        p.addProperty("payeeUserId", str(other, "id"));
        store.save("payee", p);
    }

    private JsonObject payeeRow(String me, JsonObject other) {
        if (other == null) {
            return null;
        }
        for (JsonObject p : store.table("payee").values()) {
            if (me.equals(str(p, "userId")) && str(other, "id").equals(str(p, "payeeUserId"))) {
                return p;
            }
        }
        return null;
    }

    private JsonObject userByPhone(String phone) {
        if (phone.isEmpty()) {
            return null;
        }
        for (JsonObject u : store.table("user").values()) {
            if (phone.equals(str(u, "yhm")) || phone.equals(str(u, "lxdh"))) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject accountOut(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.remove("payPwd");
        o.remove("id");
        return o;
    }

    private static JsonObject cardOut(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("id", Long.parseLong(str(c, "id")));
        return o;
    }

    private static JsonObject payeeOut(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", Long.parseLong(str(u, "id")));
        o.addProperty("xm", str(u, "xm"));
        o.addProperty("tel", str(u, "lxdh"));
        o.addProperty("cph", str(u, "cph"));
        return o;
    }

    /** {@code data = {obj: "<json text>" | ""}} for beans that decode obj a second time. */
    private static JsonObject objText(JsonObject obj) {
        JsonObject data = new JsonObject();
        data.addProperty("obj", obj == null ? "" : GSON.toJson(obj));
        return envelope("Y", "操作成功", data);
    }

    /** {@code data = "<text>"} for beans whose data is a String. */
    private static JsonObject text(String msg, String data) {
        JsonObject r = envelope("Y", msg, null);
        r.addProperty("data", data);
        return r;
    }

    private static JsonObject fail(String msg) {
        return envelope("N", msg, null);   // no data: it fits every bean
    }
}
