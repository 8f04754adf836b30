/*
 * Each request runs on a daemon thread from a cached pool, and every /wealth-service/ call runs
 * under the object's lock, so the in-memory maps are changed by one call at a time. Nothing is
 * written back to seed.json, so each start returns to the seed. Uploads go to a new temporary
 * directory on each start.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * A local stand-in for the app's backend, written for this project (it is not the real service).
 * A plain HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1 that answers every WealthApi
 * path the app calls under {@link #baseUrl()}, always with HTTP 200 and the JSON envelope the beans
 * read (code, status 1 ok / 0 failed, errorCode, errorMsg, resultBody, pager{totalPageCount}).
 * Besides: the industry-news feed HangyeFragment builds on BASE_URL, minimal H5 pages under
 * {@link #h5Url()}, placeholder PNGs under img/ and the uploaded files under files/.
 * <p>
 * Its state is seeded from seed.json beside this file and changed by the calls, in memory; every
 * answer comes from it. The "Authorization" header carries the raw token: an unknown non-empty
 * token gets code 1004, an empty one (a guest) gets status 0 where the call needs a user; a refused
 * call whose answer is a list carries an empty one. Stand-ins
 * for outside services: the SMS gateway is the console (each code is printed, see
 * {@link #lastPrinted()}), and the ID-card recognition answers fixed-format fields taken from the
 * upload, with no real recognition.
 */
public final class LocalBackend {

    private static final String API = "/wealth-service/", H5 = "/h5/";
    /** Fields that hold an image or a link; relative values are made absolute with the server's address. */
    private static final Set<String> LINKS = Set.of("kvImg", "picUrl", "imgPath", "bannerAddress",
            "covePicturePath", "url", "bannerUrl", "externalUrl", "path");
    /** The paths that answer only a logged-in user. */
    private static final Set<String> MEMBER_PATHS = Set.of("authentication/logOut", "user/aboutMe",
            "index/getNoReadMessageCount", "index/readMesseage", "activity/getAppointmentListByPage", "fileUpload/uploadFile",
            "faceId/getFaceIdOcrResult", "auth/certificationVerify", "authentication/accountWithDraw", "user/feedback",
            "auth/getQuestionnaire", "auth/getQuestionnaireResult", "user/getBindingCardList", "user/getAttachmentList",
            "gifts/getNewGiftsList", "gifts/getHistoryGiftsList", "productTender/queryAssetsByCode",
            "productTender/queryInvestRecordByPage", "productTender/queryInvestPaymentPlan");
    /** The paths whose answer is a list: a refused call to one of them still carries an empty list. */
    private static final Set<String> LIST_PATHS = Set.of("index/getInformationModule", "index/getInformationList",
            "index/getVedioListByPage", "activity/getActivityListByPage", "index/getConsultationByPage", "index/getBannerList",
            "index/getAdvertisementList", "product/getProductListByPage", "product/getOtherServiceList",
            "index/getNoticeListByPage", "activity/getAppointmentListByPage", "user/getBindingCardList", "user/getAttachmentList",
            "gifts/getNewGiftsList", "gifts/getHistoryGiftsList", "productTender/queryInvestRecordByPage",
            "productTender/queryInvestPaymentPlan");
    private static final int[] COLOURS = {0xC8A063, 0x4A6FA5, 0x6BAF92, 0xD9825B, 0x8E6C8A, 0x5B8DB8, 0xB85B5B, 0x7A8C5B};

    private final HttpServer server;
    private final String root;
    private final Path uploads;
    private final JsonObject data;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private volatile String lastPrinted = "";

    private LocalBackend(int port, JsonObject seed) throws IOException {
        data = seed;
        for (JsonElement u : seed.getAsJsonArray("users")) users.put(str(u.getAsJsonObject(), "phone"), withDefaults(u.getAsJsonObject()));
        for (String k : List.of("certifications", "withdrawals", "feedback")) data.add(k, new JsonArray());
        uploads = Files.createTempDirectory("local-backend-files");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts a server on a free port, seeded from stubs/backend/seed.json (or -Dbackend.seed=FILE). */
    public static LocalBackend start() throws IOException {
        return start(0);
    }

    public static LocalBackend start(int port) throws IOException {
        String text = Files.readString(Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json")));
        return new LocalBackend(port, dates(JsonParser.parseString(text)).getAsJsonObject());
    }

    /** The app's ApiManager.BASE_URL, ending in '/'. */
    public String baseUrl() {
        return root + "wealth-service/";
    }

    /** The app's ApiManager.H5_URL, ending in '/'. */
    public String h5Url() {
        return root + "h5/";
    }

    /** The last line the server printed on its console (e.g. "SMS code for 13800000000: 123456"). */
    public String lastPrinted() {
        return lastPrinted;
    }

    public static void main(String[] args) throws IOException {
        LocalBackend server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("LocalBackend (local stand-in for the app's backend) at " + server.baseUrl() + " ; H5 pages at " + server.h5Url());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            if (path.startsWith(API)) {
                JsonObject answer;
                try {
                    String contentType = ex.getRequestHeaders().getFirst("Content-Type");
                    synchronized (this) {
                        answer = api(path.substring(API.length()), ex.getRequestHeaders().getFirst("Authorization"),
                                json(contentType, body), query, multipart(contentType, body));
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = fail(500, String.valueOf(e));
                }
                send(ex, 200, "application/json; charset=utf-8", absolute(answer.deepCopy()).toString().getBytes(UTF_8));
            } else if (path.startsWith(H5)) {
                send(ex, 200, "text/html; charset=utf-8", page(path.substring(H5.length()), query));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(300, 150, colour(path)));
            } else if (path.startsWith("/files/") && Files.isRegularFile(uploads.resolve(Paths.get(path).getFileName().toString()))) {
                Path f = uploads.resolve(Paths.get(path).getFileName().toString());
                String type = Files.probeContentType(f);
                send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void print(String line) {
        lastPrinted = line;
        System.out.println(line);
    }

    // ---------------------------------------------------------------- API

    private JsonObject api(String p, String token, JsonObject b, Map<String, String> q, List<Part> parts) throws IOException {
        Matcher hangye = Pattern.compile("(\\d+)&size=(\\d+)&category=(\\d+)").matcher(p);
        if (hangye.matches()) return hangye(Integer.parseInt(hangye.group(1)), Integer.parseInt(hangye.group(2)), hangye.group(3));
        JsonObject user = null;
        if (token != null && !token.isEmpty()) {
            if (!tokens.containsKey(token)) return refused(p, 1004, "登录已过期，请重新登录");
            user = users.get(tokens.get(token));
        }
        boolean guest = user == null;
        switch (p) {
            // -------- public content
            case "index/getInformationModule":
                return list(rows(items(data.getAsJsonObject("menus"), String.valueOf(num(b, "parentId"))), x -> x), b);
            case "index/getInformationList":
                return list(rows(items(data.getAsJsonObject("news"), str(b, "moduleId")), LocalBackend::news), b);
            case "index/getInformationDetail": {
                JsonObject n = find(allNews(), str(b, "id"));
                if (n == null) return fail(404, "内容不存在");
                JsonObject d = new JsonObject();
                for (String k : List.of("id", "title", "content", "kvImg")) d.add(k, n.get(k));
                d.addProperty("releaseDate", str(n, "publishTime"));
                return ok(d);
            }
            case "index/getVedioListByPage":
                return list(rows(data.getAsJsonArray("videos"), v -> {
                    JsonObject r = news(v);
                    r.addProperty("videoTittle", str(v, "title"));
                    r.addProperty("videoStartTime", str(v, "startTime"));
                    return r;
                }), b);
            case "activity/getActivityListByPage": {
                String kind = b.has("kind") ? String.valueOf(num(b, "kind")) : null;
                int type = num(b, "type");
                String now = now();
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("activities")) {
                    JsonObject a = e.getAsJsonObject();
                    boolean ended = str(a, "endTime").compareTo(now) < 0;
                    if (kind != null && !kind.equals(str(a, "kind")) || type == 1 && ended || type == 2 && !ended) continue;
                    JsonObject r = news(a);
                    r.addProperty("ifAppointed", !guest && appointed(user, a));
                    out.add(r);
                }
                return list(out, b);
            }
            case "index/getConsultationByPage": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : items(data.getAsJsonObject("consultations"), q.getOrDefault("consultationType", ""))) {
                    if ("true".equals(q.get("ifHot")) && !e.getAsJsonObject().get("hot").getAsBoolean()) continue;
                    out.add(news(e.getAsJsonObject()));
                }
                return list(out, queryBody(q));
            }
            case "index/getBannerList":
                return list(rows(data.getAsJsonArray("banners"), x -> x), b);
            case "index/getAdvertisementList":
                return list(rows(data.getAsJsonArray("adverts"), x -> x), b);
            case "sys/getAppConfigHidden": {
                boolean hidden = data.getAsJsonObject("appConfig").getAsJsonArray("hiddenVersions").contains(new JsonPrimitive(str(b, "version")));
                return ok(new JsonPrimitive(hidden ? 1 : 0));
            }
            case "product/getProductListByPage": {
                int type = num(b, "productType");
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("products")) {
                    JsonObject pr = e.getAsJsonObject();
                    if (type != 0 && type != num(pr, "productType")) continue;
                    JsonObject r = product(pr, user);
                    r.addProperty("productType", str(data.getAsJsonObject("productTypes"), str(pr, "productType")));
                    out.add(r);
                }
                return list(out, b);
            }
            case "product/getProductOverView": {
                JsonObject overview = new JsonObject();
                String[] groups = {"fixIncome", "secMarket", "stockRight"};
                for (int i = 0; i < groups.length; i++) {
                    JsonArray group = new JsonArray();
                    for (JsonElement e : data.getAsJsonArray("products"))
                        if (num(e.getAsJsonObject(), "productType") == i + 1) group.add(product(e.getAsJsonObject(), user));
                    overview.add(groups[i], group);
                }
                return ok(overview);
            }
            case "product/getOtherServiceList":
                return list(rows(data.getAsJsonArray("services"), x -> x), b);
            case "index/getNoticeListByPage": {
                int type = num(b, "type");
                if (type == 1 && guest) return needUser(p);
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("notices")) {
                    JsonObject n = e.getAsJsonObject();
                    if (num(n, "type") != type) continue;
                    JsonObject r = n.deepCopy();
                    r.addProperty("messageStatus", !guest && user.getAsJsonArray("readNotices").contains(n.get("id")) ? 1 : 0);
                    out.add(r);
                }
                return list(out, b);
            }

            // -------- login
            case "authentication/getSmsCode": {
                String phone = str(b, "phoneNumber").replace("-", "");
                boolean valid = num(b, "isNation") == 0 ? phone.matches("1\\d{10}") : phone.matches("\\d{6,15}");
                if (!valid) return envelope(-1, 400, "请输入正确的手机号码", null);
                // The six-digit code is only printed and kept in memory. It has no expiry and no
                // limit on requests. A new request for the same number replaces the old code, and
                // getToken removes it on its first successful use.
                String code = String.format("%06d", random.nextInt(1_000_000));
                smsCodes.put(phone, code);
                print("SMS code for " + phone + ": " + code);
                return ok(null);
            }
            case "authentication/getToken": {
                String phone = str(b, "phoneNumber").replace("-", "");
                if (phone.isEmpty() || !str(b, "code").equals(smsCodes.get(phone))) return fail(400, "验证码错误");
                smsCodes.remove(phone);
                users.computeIfAbsent(phone, k -> {
                    JsonObject u = new JsonObject();
                    u.addProperty("phone", k);
                    data.getAsJsonArray("users").add(u);
                    return withDefaults(u);
                });
                return ok(tokenBody(newToken(phone)));
            }
        }

        // -------- everything below needs a logged-in user
        if (guest) return MEMBER_PATHS.contains(p) ? needUser(p) : fail(404, "unknown path: " + p);
        switch (p) {
            case "authentication/logOut":
                tokens.remove(token);
                return ok(null);
            case "user/aboutMe": {
                JsonObject r = new JsonObject();
                for (String k : List.of("name", "investorStatus", "realNameStatus", "riskAssessmentStatus", "riskLevel",
                        "memberLevel", "consultantName", "consultantPhone")) r.add(k, user.get(k));
                r.addProperty("userPhone", str(user, "phone"));
                return ok(r);
            }
            case "index/getNoReadMessageCount": {
                int unread = 0;
                for (JsonElement e : data.getAsJsonArray("notices"))
                    if (num(e.getAsJsonObject(), "type") == 1 && !user.getAsJsonArray("readNotices").contains(e.getAsJsonObject().get("id"))) unread++;
                return ok(new JsonPrimitive(unread));
            }
            case "index/readMesseage": {
                JsonObject n = find(data.getAsJsonArray("notices"), str(b, "id"));
                if (n == null) return fail(404, "消息不存在");
                if (!user.getAsJsonArray("readNotices").contains(n.get("id"))) user.getAsJsonArray("readNotices").add(n.get("id"));
                return ok(null);
            }
            case "activity/getAppointmentListByPage": {
                String type = String.valueOf(Math.max(1, num(b, "type")));
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement id : items(user.getAsJsonObject("appointments"), type)) {
                    JsonObject a = find(data.getAsJsonArray("activities"), id.getAsString());
                    if (a == null) continue;
                    JsonObject r = new JsonObject();
                    r.add("activityId", a.get("id"));
                    r.add("name", a.get("title"));
                    for (String k : List.of("startTime", "endTime", "externalUrl")) if (a.has(k)) r.add(k, a.get(k));
                    r.add("picUrl", a.get("kvImg"));
                    out.add(r);
                }
                return list(out, b);
            }
            case "fileUpload/uploadFile": {
                Part file = filePart(parts);
                return file == null ? fail(400, "请选择文件") : ok(new JsonPrimitive(store(file)));
            }
            case "faceId/getFaceIdOcrResult":
                return ocr(user, parts);
            case "auth/certificationVerify": {
                int cardType = num(b, "cardType");
                boolean images = false;
                for (String k : List.of("cardFrontImg", "cardBackImg", "licenseImg", "passportImg", "passImg")) images |= !str(b, k).isEmpty();
                if (str(b, "realName").isEmpty() || !images) return fail(400, "请填写完整的认证资料");
                if (cardType == 1 && (str(b, "cardFrontImg").isEmpty() || str(b, "cardBackImg").isEmpty() || str(b, "cardNumber").isEmpty()))
                    return fail(400, "请上传身份证正反面");
                JsonObject record = b.deepCopy();
                record.addProperty("phone", str(user, "phone"));
                record.addProperty("time", now());
                data.getAsJsonArray("certifications").add(record);
                user.addProperty("name", str(b, "realName"));
                // A mainland ID card is checked at once through the recognition service; other documents wait for review.
                user.addProperty("realNameStatus", cardType == 1 ? 1 : 2);
                return ok(null);
            }
            case "authentication/accountWithDraw": {
                JsonObject record = new JsonObject();
                record.addProperty("phone", str(user, "phone"));
                record.addProperty("time", now());
                data.getAsJsonArray("withdrawals").add(record);
                user.addProperty("withdrawStatus", 1);
                return ok(null);
            }
            case "user/feedback": {
                if (str(b, "description").trim().isEmpty() || str(b, "contact").trim().isEmpty()) return fail(400, "请填写问题描述和联系方式");
                JsonObject record = b.deepCopy();
                record.addProperty("phone", str(user, "phone"));
                record.addProperty("time", now());
                data.getAsJsonArray("feedback").add(record);
                return ok(null);
            }
            case "auth/getQuestionnaire": {
                JsonObject qn = data.getAsJsonObject("questionnaire").deepCopy();
                qn.remove("levels");
                for (JsonElement t : qn.getAsJsonArray("topic"))
                    for (JsonElement a : t.getAsJsonObject().getAsJsonArray("answers")) {
                        a.getAsJsonObject().remove("score");
                        a.getAsJsonObject().add("questionNo", t.getAsJsonObject().get("questionNo"));
                    }
                return ok(qn);
            }
            case "auth/getQuestionnaireResult":
                return questionnaireResult(user, str(b, "answer"));
            case "user/getBindingCardList":
                return list(rows(items(user, "cards"), x -> x), b);
            case "user/getAttachmentList":
                return list(rows(items(user, "reports"), x -> x), b);
            case "gifts/getNewGiftsList":
                return list(rows(items(user.getAsJsonObject("gifts"), "new"), x -> x), b);
            case "gifts/getHistoryGiftsList":
                return list(rows(items(user.getAsJsonObject("gifts"), "old"), x -> x), b);
            case "productTender/queryAssetsByCode": {
                JsonObject r = new JsonObject();
                for (String cur : List.of("RMB", "USD")) {
                    JsonObject a = user.getAsJsonObject("assets").getAsJsonObject(cur);
                    BigDecimal sum = BigDecimal.ZERO;
                    for (String k : List.of("fixIncome", "secMarket", "stockRight", "insurance")) {
                        BigDecimal v = decimal(a, k);
                        r.addProperty(k + "Amount" + cur, v);
                        sum = sum.add(v);
                    }
                    r.addProperty("realizedIncome" + cur, decimal(a, "realizedIncome"));
                    r.addProperty("sumAmount" + cur, sum);
                }
                return ok(r);
            }
            case "productTender/queryInvestRecordByPage": {
                int type = num(b, "productType");
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : items(user, "records")) {
                    JsonObject r = withProduct(e.getAsJsonObject());
                    if (type == 0 || type == num(r, "productType")) out.add(r);
                }
                return list(out, b);
            }
            case "productTender/queryInvestPaymentPlan": {
                String month = str(b, "selectTime"), from = date(str(b, "startDate")), to = date(str(b, "endDate")), id = str(b, "id");
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : items(user, "calendar")) {
                    JsonObject c = e.getAsJsonObject();
                    String d = str(c, "date");
                    if (!month.isEmpty() && !d.replace("-", "").startsWith(month) || !from.isEmpty() && d.compareTo(from) < 0
                            || !to.isEmpty() && d.compareTo(to) > 0 || !id.isEmpty() && !id.equals(str(c, "orderId"))) continue;
                    out.add(withProduct(c));
                }
                out.sort((x, y) -> str(x, "date").compareTo(str(y, "date")));
                return list(out, b);
            }
        }
        return fail(404, "unknown path: " + p);
    }

    /** The industry feed that HangyeFragment reads ({code:200, data:{list}}), paged by offset. */
    private JsonObject hangye(int offset, int size, String category) {
        JsonArray source = items(data.getAsJsonObject("news"), category), list = new JsonArray();
        for (int i = offset; i < Math.min(source.size(), offset + size); i++) {
            JsonObject n = source.get(i).getAsJsonObject(), r = new JsonObject();
            r.add("informationId", n.get("id"));
            r.add("title", n.get("title"));
            r.addProperty("releaseDate", str(n, "publishTime"));
            r.addProperty("covePicturePath", str(n, "kvImg"));
            r.addProperty("abstractContent", str(n, "contentSummary"));
            list.add(r);
        }
        JsonObject d = new JsonObject(), answer = new JsonObject();
        d.add("list", list);
        d.addProperty("total", source.size());
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        answer.add("data", d);
        return answer;
    }

    /**
     * Stand-in for the ID-card recognition service: stores the upload and answers fixed-format fields taken from it.
     * The app sends only the photo, under its file name (frontPhoto.jpg / backPhoto.jpg): a name with "back" is the back.
     */
    private JsonObject ocr(JsonObject user, List<Part> parts) throws IOException {
        Part file = filePart(parts);
        if (file == null) return fail(400, "请上传身份证照片");
        boolean back = file.fileName.toLowerCase().contains("back");
        // Nothing is read from the photo. The gender and the last three of the seventeen base
        // digits come from a CRC32 of the uploaded bytes, and the other fourteen are fixed. The
        // same file therefore always gives the same answer. A back side always gives the same
        // fixed expiry date.
        CRC32 crc = new CRC32();
        crc.update(file.data);
        JsonObject r = new JsonObject();
        r.addProperty("side", back ? 1 : 0);
        r.addProperty("filePath", store(file));
        if (back) {
            r.addProperty("validDateEnd", "2040.01.01");
        } else {
            String phone = str(user, "phone");
            r.addProperty("name", str(user, "name").isEmpty() ? "用户" + phone.substring(Math.max(0, phone.length() - 4)) : str(user, "name"));
            r.addProperty("gender", crc.getValue() % 2 == 0 ? "女" : "男");
            r.addProperty("idcardNumber", idNumber("11010519900101" + String.format("%03d", crc.getValue() % 1000)));
        }
        return ok(r);
    }

    private static String idNumber(String first17) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (first17.charAt(i) - '0') * weights[i];
        return first17 + "10X98765432".charAt(sum % 11);
    }

    /** Scores answers like "2|7|11|..." (each answerNo names its question) into a risk level stored on the user. */
    private JsonObject questionnaireResult(JsonObject user, String answer) {
        JsonObject qn = data.getAsJsonObject("questionnaire");
        Map<String, JsonObject> topicOf = new HashMap<>(), answerOf = new HashMap<>();
        for (JsonElement t : qn.getAsJsonArray("topic"))
            for (JsonElement a : t.getAsJsonObject().getAsJsonArray("answers")) {
                topicOf.put(str(a.getAsJsonObject(), "answerNo"), t.getAsJsonObject());
                answerOf.put(str(a.getAsJsonObject(), "answerNo"), a.getAsJsonObject());
            }
        Set<JsonObject> answered = new HashSet<>();
        int score = 0;
        for (String no : answer.split("\\|")) {
            JsonObject topic = topicOf.get(no.trim());
            if (topic == null || !answered.add(topic)) return fail(400, "答案无效，请重新作答");
            score += num(answerOf.get(no.trim()), "score");
        }
        if (answered.size() != qn.getAsJsonArray("topic").size()) return fail(400, "请完成全部题目");
        String level = "";
        for (JsonElement l : qn.getAsJsonArray("levels")) {
            level = str(l.getAsJsonObject(), "level");
            if (score <= num(l.getAsJsonObject(), "maxScore")) break;
        }
        user.addProperty("riskLevel", level);
        user.addProperty("riskAssessmentStatus", 1);
        JsonObject r = new JsonObject();
        r.addProperty("level", level);
        r.addProperty("score", score);
        return ok(r);
    }

    // ---------------------------------------------------------------- state helpers

    private JsonObject withDefaults(JsonObject u) {
        JsonObject c = data.getAsJsonObject("defaultConsultant");
        for (String k : List.of("name", "riskLevel")) if (!u.has(k)) u.addProperty(k, "");
        for (String k : List.of("realNameStatus", "riskAssessmentStatus", "investorStatus")) if (!u.has(k)) u.addProperty(k, 0);
        if (!u.has("memberLevel")) u.addProperty("memberLevel", "0");
        for (String k : List.of("consultantName", "consultantPhone")) if (!u.has(k)) u.add(k, c.get(k));
        for (String k : List.of("cards", "reports", "records", "calendar", "readNotices")) if (!u.has(k)) u.add(k, new JsonArray());
        for (String k : List.of("assets", "gifts", "appointments")) if (!u.has(k)) u.add(k, new JsonObject());
        for (String k : List.of("RMB", "USD")) if (!u.getAsJsonObject("assets").has(k)) u.getAsJsonObject("assets").add(k, new JsonObject());
        return u;
    }

    private String newToken(String phone) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte x : bytes) token.append(String.format("%02x", x));
        tokens.put(token.toString(), phone);
        return token.toString();
    }

    private static JsonObject tokenBody(String token) {
        JsonObject r = new JsonObject();
        r.addProperty("token", token);
        return r;
    }

    private boolean appointed(JsonObject user, JsonObject activity) {
        return items(user.getAsJsonObject("appointments"), "0".equals(str(activity, "kind")) ? "1" : "2").contains(activity.get("id"));
    }

    /** A news-like row with the field names every reader of HomeNewsBean uses. */
    private static JsonObject news(JsonObject n) {
        JsonObject r = n.deepCopy();
        r.remove("content");
        r.remove("hot");
        r.addProperty("tittle", str(n, "title"));
        r.addProperty("picUrl", str(n, "kvImg"));
        r.addProperty("publishDate", str(n, "publishTime"));
        return r;
    }

    /** A product row; the rate is shown only to a user who is a qualified investor. */
    private static JsonObject product(JsonObject p, JsonObject user) {
        JsonObject r = p.deepCopy();
        if (user == null || num(user, "investorStatus") != 1) r.remove("interestRate");
        return r;
    }

    private JsonObject withProduct(JsonObject row) {
        JsonObject r = row.deepCopy(), p = find(data.getAsJsonArray("products"), str(row, "productId"));
        if (p != null) {
            r.add("productName", p.get("name"));
            r.add("productType", p.get("productType"));
        }
        return r;
    }

    private JsonArray allNews() {
        JsonArray all = new JsonArray();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("news").entrySet()) all.addAll(e.getValue().getAsJsonArray());
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("consultations").entrySet()) all.addAll(e.getValue().getAsJsonArray());
        return all;
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement e : items) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray items(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static List<JsonObject> rows(JsonArray items, UnaryOperator<JsonObject> row) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) out.add(row.apply(e.getAsJsonObject()));
        return out;
    }

    private String store(Part file) throws IOException {
        String name = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + "-"
                + Paths.get(file.fileName == null || file.fileName.isEmpty() ? "upload.bin" : file.fileName).getFileName().toString().replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(uploads.resolve(name), file.data);
        return root + "files/" + name;
    }

    private static Part filePart(List<Part> parts) {
        for (Part part : parts) if (part.fileName != null) return part;
        return null;
    }

    // ---------------------------------------------------------------- envelope

    private static JsonObject envelope(int status, int code, String msg, JsonElement body) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("status", status);
        r.addProperty("errorCode", status == 1 ? "" : String.valueOf(code));
        r.addProperty("errorMsg", msg);
        r.add("resultBody", body == null ? JsonNull.INSTANCE : body);
        return r;
    }

    private static JsonObject ok(JsonElement body) {
        return envelope(1, 200, "", body);
    }

    private static JsonObject fail(int code, String msg) {
        return envelope(0, code, msg, null);
    }

    private static JsonObject needUser(String p) {
        return refused(p, 401, "请先登录");
    }

    private static JsonObject refused(String p, int code, String msg) {
        JsonObject r = fail(code, msg);
        if (LIST_PATHS.contains(p)) r.add("resultBody", new JsonArray());
        return r;
    }

    /** One page of rows by pageNum/pageSize (all rows when no pageSize is given), with pager.totalPageCount. */
    private static JsonObject list(List<JsonObject> all, JsonObject b) {
        int size = num(b, "pageSize") > 0 ? num(b, "pageSize") : Math.max(1, all.size());
        int pageNum = Math.max(1, num(b, "pageNum"));
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * size; i < Math.min(all.size(), pageNum * size); i++) page.add(all.get(i));
        JsonObject r = ok(page), pager = new JsonObject();
        pager.addProperty("totalPageCount", (all.size() + size - 1) / size);
        r.add("pager", pager);
        return r;
    }

    /** Makes relative image and link values absolute with the server's own address. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) absolute(x);
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            JsonElement v = en.getValue();
            if (LINKS.contains(en.getKey()) && v.isJsonPrimitive() && !v.getAsString().isEmpty() && !v.getAsString().startsWith("http"))
                en.setValue(new JsonPrimitive(root + v.getAsString()));
            else absolute(v);
        }
        return e;
    }

    // ---------------------------------------------------------------- parsing

    private record Part(String fileName, byte[] data) {
    }

    private static JsonObject json(String contentType, byte[] body) {
        if (contentType != null && contentType.startsWith("multipart/")) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(new String(body, UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static JsonObject queryBody(Map<String, String> q) {
        JsonObject b = new JsonObject();
        q.forEach(b::addProperty);
        return b;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return q;
    }

    private static List<Part> multipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (contentType == null || !contentType.startsWith("multipart/") || !m.find()) return parts;
        byte[] delimiter = ("--" + m.group(1)).getBytes(ISO_8859_1);
        for (int at = indexOf(body, delimiter, 0), next; at >= 0; at = next) {
            int start = at + delimiter.length + 2;
            next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, UTF_8);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            parts.add(new Part(file.find() ? file.group(1) : null, Arrays.copyOfRange(body, headerEnd + 4, next - 2)));
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String key) {
        try {
            return new BigDecimal(str(o, key).trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal decimal(JsonObject o, String key) {
        try {
            return new BigDecimal(str(o, key).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** "yyyyMMdd" (as the calendar sends it) to "yyyy-MM-dd" (as entries store it). */
    private static String date(String yyyyMMdd) {
        return yyyyMMdd.matches("\\d{8}") ? yyyyMMdd.substring(0, 4) + "-" + yyyyMMdd.substring(4, 6) + "-" + yyyyMMdd.substring(6) : yyyyMMdd;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Seed strings "@+N rest" / "@-N rest" become the date N days from today followed by rest. */
    private static JsonElement dates(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(dates(en.getValue()));
        if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, dates(e.getAsJsonArray().get(i)));
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = Pattern.compile("@([+-]\\d+)(.*)").matcher(e.getAsString());
            if (m.matches()) return new JsonPrimitive(LocalDate.now().plusDays(Integer.parseInt(m.group(1))) + m.group(2));
        }
        return e;
    }

    // ---------------------------------------------------------------- pages and images

    private static byte[] page(String path, Map<String, String> query) {
        StringBuilder s = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(esc(path)).append("</title></head><body><h3>").append(esc(path)).append("</h3><ul>");
        query.forEach((k, v) -> s.append("<li>").append(esc(k)).append(" = ").append(esc(v)).append("</li>"));
        return s.append("</ul><p>Page of the local stand-in backend.</p></body></html>").toString().getBytes(UTF_8);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static int colour(String name) {
        return COLOURS[Math.floorMod(name.hashCode(), COLOURS.length)];
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int width, int height, int rgb) throws IOException {
        byte[] raw = new byte[height * (1 + 3 * width)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            z.write(raw);
        }
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(type.getBytes(ISO_8859_1));
        out.write(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
