/*
 * Checks rules directly, without screens or the server: InputUtils validation, how BaseConsumer
 * turns Retrofit replies into ObserverResult calls, Java serialization of list replies, and
 * Business's printing and Commodity's equality. Robolectric runs it so BaseConsumer's toast can be
 * read back.
 */
package com.telteza.lock.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.telteza.lock.model.Business;
import com.telteza.lock.model.Commodity;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.response.CollectionListResponse;
import com.telteza.lock.response.EvaluateResultResponse;
import com.telteza.lock.response.MyEvaluateListResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.InputUtils;
import com.telteza.lock.utils.ObserverResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the account jobs rest on: phone and password input, how a server reply becomes a result, and how
 * replies and models are passed on, printed and compared.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Test
    public void phoneAndPasswordRules() {
        // Accepted numbers are 11 digits starting with 1. The rejects cover empty, 10 and 12
        // digits, a first or second digit of 2, a letter and spaces.
        assertTrue(InputUtils.isMobile("13800000000"));
        assertTrue(InputUtils.isMobile("19912345678"));
        for (String bad : new String[]{"", "1380000000", "138000000000", "12800000000", "23800000000", "1380000000a", "138 0000 000"}) {
            assertFalse(bad, InputUtils.isMobile(bad));
        }
        // Lengths 6 and 20 pass with letters and digits mixed; the 5- and 21-character rejects
        // below mark both bounds.
        assertTrue(InputUtils.isValidPassword("abc123"));
        assertTrue(InputUtils.isValidPassword("abcdefghij0123456789"));
        // null, empty, too short, too long, no digit, no letter, Chinese
        for (String bad : new String[]{null, "", "abc12", "abcdefghij01234567890", "abcdef", "123456", "12345中"}) {
            assertFalse(bad, InputUtils.isValidPassword(bad));
        }
    }

    @Test
    public void baseConsumerTurnsRepliesIntoCodes() {
        List<String> seen = new ArrayList<>();
        // Records each callback as text, so the list shows which method ran and in what order.
        ObserverResult<CommonResp> observer = new ObserverResult<CommonResp>() {
            @Override
            public void onSuccess(CommonResp model) {
                seen.add("success");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                seen.add(errorCode + ":" + errorMsg);
            }
        };
        Gson gson = new Gson();
        // Two parsed bodies, four error statuses with empty bodies, and a body of the wrong type,
        // which the Object type parameter lets through.
        Object[] replies = {
                Response.success(gson.fromJson("{\"code\":0,\"msg\":\"\"}", CommonResp.class)),
                Response.success(gson.fromJson("{\"code\":1,\"msg\":\"验证码错误\"}", CommonResp.class)),
                Response.error(401, ResponseBody.create(null, "")),
                Response.error(404, ResponseBody.create(null, "")),
                Response.error(500, ResponseBody.create(null, "")),
                Response.error(502, ResponseBody.create(null, "")),
                Response.success("not a CommonResp")};
        for (Object reply : replies) {
            // A new consumer for each reply, all reporting to the same observer.
            new BaseConsumer<Object, CommonResp>(observer).accept(reply);
        }
        // Seven replies give eight entries in reply order, and the codes pin the mapping. Body
        // code 1 becomes 16 with the server's msg, 401 becomes 19, 404 becomes 20 and 500 becomes
        // 21. A status such as 502 becomes 23 with the status appended, and each code carries its
        // fixed message.
        assertEquals(Arrays.asList("success", "0:", "16:验证码错误", "19:登录已失效，请重新登录", "20:请求的地址不存在",
                "21:服务器繁忙，请稍后再试", "23:未知错误--->502", "0:"), seen);
        // The last toast left is the format-error message.
        assertEquals("数据格式异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repliesWithTheirListsPassOnAsSerializable() throws IOException {
        Gson gson = new Gson();
        Object[] replies = {
                gson.fromJson("{\"code\":0,\"list\":{\"total\":1,\"rows\":[{\"businessId\":3}]}}", CollectionListResponse.class),
                gson.fromJson("{\"code\":0,\"list\":{\"businessName\":\"光谷开锁王\",\"itemList\":[{\"userOrderId\":8}]}}",
                        EvaluateResultResponse.class),
                gson.fromJson("{\"code\":0,\"list\":{\"total\":1,\"rows\":[{\"itemTitle\":\"防盗门开锁\"}]}}",
                        MyEvaluateListResponse.class)};
        for (Object reply : replies) {
            // writeObject walks the whole object graph, so any nested list or row type that is not
            // Serializable throws NotSerializableException; the bytes are discarded.
            new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(reply);
        }
    }

    @Test
    public void businessPrintsNoSecretsAndCommoditiesAreKeyedByItemId() {
        // Parsed with the sensitive fields filled, so toString has real values to leave out.
        String printed = new Gson().fromJson("{\"businessId\":3,\"password\":\"pw-hash\",\"salt\":\"pw-salt\","
                + "\"cardNum\":\"420102199001011234\"}", Business.class).toString();
        assertTrue(printed.contains("businessId=3"));
        for (String secret : new String[]{"pw-hash", "pw-salt", "420102199001011234"}) {
            assertFalse(printed, printed.contains(secret));
        }
        Commodity one = new Commodity();
        one.setItemId(18);
        Commodity same = new Commodity();
        same.setItemId(18);
        // Two distinct objects with the same itemId collapse to one set entry, which needs both
        // equals and hashCode to go by itemId.
        assertEquals(1, new HashSet<>(Arrays.asList(one, same)).size());
    }
}
