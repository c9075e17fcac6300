// Stand-in for the school's local screening server (port 8088), which can't be had here: only the endpoints
// net/ApiService calls, seeded from stubs/screening-data.json; it keeps what the app uploads and computes every
// answer from that. Run: java -cp <class path> standin.server.ScreeningServer [port] [data file]
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import fi.iki.elonen.NanoHTTPD;

public class ScreeningServer extends NanoHTTPD {

    private final JsonObject data;
    /** Everything the app sent, per endpoint path, in arrival order. */
    private final Map<String, List<JsonObject>> received = new LinkedHashMap<>();
    /** Check items done per student card (vision, refraction, axial, heightWeight, ...). */
    private final Map<String, List<String>> done = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    public ScreeningServer(String host, int port, File dataFile) throws IOException {
        super(host, port);
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    public static void main(String[] args) throws Exception {
        ScreeningServer server = new ScreeningServer("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8088,
                new File(args.length > 1 ? args[1] : "stubs/screening-data.json"));
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("screening server stand-in on http://127.0.0.1:" + server.getListeningPort() + "/");
        Thread.currentThread().join();
    }

    /** Ends the plan (as the centre does): student look-ups then answer resultCode 2 (screening ended). */
    public synchronized void endPlan() {
        data.getAsJsonObject("plan").addProperty("ended", true);
    }

    public synchronized List<JsonObject> received(String path) {
        List<JsonObject> list = received.get(path);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    @Override
    public Response serve(IHTTPSession session) {
        Map<String, String> files = new HashMap<>();
        try {
            session.parseBody(files);
        } catch (Exception e) {
            return json(fail(e.getMessage()));
        }
        String path = session.getUri().replaceAll("/+", "/");
        Map<String, String> form = new HashMap<>();
        for (Map.Entry<String, List<String>> p : session.getParameters().entrySet()) {
            form.put(p.getKey(), p.getValue().get(0));
        }
        JsonObject body = files.containsKey("postData")
                ? JsonParser.parseString(files.get("postData")).getAsJsonObject() : null;
        synchronized (this) {
            JsonObject request = body != null ? body : new Gson().toJsonTree(form).getAsJsonObject();
            for (String h : new String[]{"userid", "savetype", "signature"}) {
                if (session.getHeaders().containsKey(h)) {
                    request.addProperty("header-" + h, session.getHeaders().get(h));
                }
            }
            received.computeIfAbsent(path, k -> new ArrayList<>()).add(request);
            return route(path, form, body, session.getHeaders());
        }
    }

    private Response route(String path, Map<String, String> form, JsonObject body, Map<String, String> headers) {
        JsonObject plan = data.getAsJsonObject("plan");
        switch (path) {
            case "/user/login":
                return login(form.get("username"), form.get("password"));
            case "/admin/screening/findScreeningStudentList":
                return json(ok(students(s -> s.get("classId").getAsString().equals(form.get("classId")))));
            case "/v3/admin/screeningStudentLocal/fuzzyQueryStudent":
                return json(ok(students(s -> s.get("studentName").getAsString().contains(form.get("fuzzyName")))));
            case "/v3/admin/screeningStudentLocal/studentLocalInfo":
                return studentInfo(form.get("cardNo"), form.get("checkType"));
            case "/v3/admin/screening/visionInfo":
                return mark(form.get("cardNo"), "vision");
            case "/v3/admin/screening/dioptricInfo":
            case "/admin/screening/noCheckRefractReason":
                return mark(form.get("cardNo"), "refraction");
            case "/admin/screening/v1/dioptricData":
            case "/v3/admin/screening/saveAnalogRefract":
            case "/app/sift/mq/saveAnalogRefract":
                return json(ok(null));
            case "/v3/admin/screening/uploadBioInfo":
                return mark(str(body, "studentCard", str(body, "cardNo", null)), "axial");
            case "/v3/admin/disease/upload":
                return mark(str(body, "studentCard", null), physiqueItem(body.get("saveType").getAsInt()));
            case "/v3/admin/screening/getScreeningInfo":
                return json(ok(screeningInfo(form.get("cardNo"))));
            case "/v3/admin/disease/checkItems": {
                JsonObject items = new JsonObject();
                JsonArray unChecked = new JsonArray();
                List<String> did = done.getOrDefault(form.get("studentCard"), new ArrayList<>());
                for (Map.Entry<String, JsonElement> item : plan.getAsJsonObject("checkItems").entrySet()) {
                    if (!did.contains(item.getKey())) {
                        unChecked.add(item.getValue());
                    }
                }
                items.add("unCheckItems", unChecked);
                return json(ok(items));
            }
            case "/app/siftTask/planBaseInfo":
                if (!plan.get("planCode").getAsString().equals(form.get("planCode"))) {
                    return json(fail("任务编码不存在：" + form.get("planCode")));
                }
                return json(ok(planBase()));
            case "/app/versionExamine/taskStatus":
                return json(ok(plan.get("ended").getAsBoolean() ? 2 : 1));
            case "/app/versionExamine/viewProgress":
                return json(ok(progress()));
            case "/app/sift/mq/uploadVisionInfo":
            case "/app/sift/mq/uploadRefractionInfo":
                for (JsonElement s : body.getAsJsonArray("data")) {
                    mark(s.getAsJsonObject().get("cardNo").getAsString(),
                            path.endsWith("VisionInfo") ? "vision" : "refraction");
                }
                return json(ok(null));
            case "/versions/localQueryVersion":
            case "/center/admin/versions/queryVersions":
            case "/app/version/checkVersion":
                return json(ok(version(form.containsKey("version") ? form.get("version") : form.get("currentVersion"),
                        headers.get("host"))));
            default:
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no such endpoint: " + path);
        }
    }

    private Response login(String username, String password) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            if (!user.get("username").getAsString().equals(username)) {
                continue;
            }
            if (!user.remove("password").getAsString().equals(password)) {
                return json(fail("账号或密码错误"));
            }
            JsonObject login = new JsonObject();
            login.add("user", user);
            login.add("classBody", classBody());
            String token = UUID.randomUUID().toString();
            tokens.put(token, username);
            Response response = json(ok(login));
            response.addHeader("Authorization", token);
            return response;
        }
        return json(fail("账号或密码错误"));
    }

    /** Grade name to its classes, in the seed's order. */
    private JsonObject classBody() {
        JsonObject body = new JsonObject();
        for (JsonElement c : data.getAsJsonArray("classes")) {
            String grade = c.getAsJsonObject().get("gradeName").getAsString();
            if (!body.has(grade)) {
                body.add(grade, new JsonArray());
            }
            body.getAsJsonArray(grade).add(c);
        }
        return body;
    }

    private JsonObject classOf(String classId) {
        for (JsonElement c : data.getAsJsonArray("classes")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(classId)) {
                return c.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no class " + classId);
    }

    /** A seed student in the app's StudentData shape (the local database's and the server's JSON keys). */
    private JsonObject student(JsonObject s) {
        JsonObject clazz = classOf(s.get("classId").getAsString());
        JsonObject school = data.getAsJsonObject("school");
        JsonObject out = new JsonObject();
        out.addProperty("cardNo", s.get("cardNo").getAsString());
        out.addProperty("studentName", s.get("studentName").getAsString());
        out.addProperty("sex", s.get("gender").getAsInt());
        out.addProperty("age", s.get("age").getAsInt());
        out.addProperty("birthday", s.get("birthday").getAsString());
        out.addProperty("gradeName", clazz.get("gradeName").getAsString());
        out.addProperty("className", clazz.get("clazzName").getAsString());
        out.addProperty("clazzName", clazz.get("clazzName").getAsString());
        out.addProperty("clazzId", Long.parseLong(clazz.get("id").getAsString()));
        out.addProperty("schoolId", school.get("id").getAsLong());
        out.addProperty("schoolName", school.get("name").getAsString());
        out.addProperty("isSpot", s.get("isSpot").getAsInt());
        out.addProperty("planCode", data.getAsJsonObject("plan").get("planCode").getAsString());
        return out;
    }

    private JsonArray students(java.util.function.Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("students")) {
            if (filter.test(e.getAsJsonObject())) {
                list.add(student(e.getAsJsonObject()));
            }
        }
        return list;
    }

    private JsonObject seedStudent(String cardNo) {
        for (JsonElement e : data.getAsJsonArray("students")) {
            if (e.getAsJsonObject().get("cardNo").getAsString().equals(cardNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Response studentInfo(String cardNo, String checkType) {
        JsonObject seed = seedStudent(cardNo);
        if (seed == null) {
            return json(fail("查询不到该学生：" + cardNo));
        }
        if (data.getAsJsonObject("plan").get("ended").getAsBoolean()) {
            JsonObject ended = fail("筛查已结束");
            ended.addProperty("resultCode", 2);
            return json(ended);
        }
        List<String> did = done.getOrDefault(cardNo, new ArrayList<>());
        JsonObject info = new JsonObject();
        info.addProperty("isCheckedEyeTest", did.contains("refraction") ? 1 : 0);
        info.add("screeningStudentLocal", student(seed));
        Response response = json(ok(info));
        // a spot-check student is screened again as a spot check (saveType 1); others as a first screening
        response.addHeader("saveType", String.valueOf(seed.get("isSpot").getAsInt()));
        if ("2".equals(checkType)) {
            boolean physiqueDone = false;
            for (String item : did) {
                physiqueDone |= !item.equals("vision") && !item.equals("refraction") && !item.equals("axial");
            }
            // the app takes any non-empty value as a physique recheck
            response.addHeader("diseaseRecheck", physiqueDone ? "1" : "");
        }
        return response;
    }

    private static String physiqueItem(int saveType) {
        switch (saveType) {
            case 1:
                return "heightWeight";
            case 3:
                return "spinal";
            case 4:
                return "caries";
            default:
                return "bloodPressure";
        }
    }

    private Response mark(String cardNo, String item) {
        if (cardNo == null || seedStudent(cardNo) == null) {
            return json(fail("查询不到该学生：" + cardNo));
        }
        List<String> did = done.computeIfAbsent(cardNo, k -> new ArrayList<>());
        if (!did.contains(item)) {
            did.add(item);
        }
        return json(ok(null));
    }

    /** The last vision and refraction values stored for the student. */
    private JsonObject screeningInfo(String cardNo) {
        JsonObject info = new JsonObject();
        for (String path : new String[]{"/v3/admin/screening/visionInfo", "/v3/admin/screening/dioptricInfo"}) {
            for (JsonObject r : received(path)) {
                if (cardNo.equals(str(r, "cardNo", null))) {
                    for (Map.Entry<String, JsonElement> e : r.entrySet()) {
                        if (!e.getKey().startsWith("header-")) {
                            info.add(e.getKey(), e.getValue());
                        }
                    }
                }
            }
        }
        JsonObject screen = new JsonObject();
        screen.add("screeningPlanInfo", info);
        return screen;
    }

    private JsonObject planBase() {
        JsonObject plan = data.getAsJsonObject("plan");
        JsonArray dtos = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("students")) {
            JsonObject s = student(e.getAsJsonObject());
            JsonObject dto = new JsonObject();
            for (String key : new String[]{"age", "birthday", "cardNo", "className", "gradeName", "isSpot",
                    "schoolId", "schoolName", "studentName"}) {
                dto.add(key, s.get(key));
            }
            dto.add("classId", s.get("clazzId"));
            dto.add("gender", s.get("sex"));
            dtos.add(dto);
        }
        JsonObject base = new JsonObject();
        base.addProperty("planCode", plan.get("planCode").getAsString());
        base.addProperty("taskName", plan.get("taskName").getAsString());
        base.add("classBody", classBody());
        base.addProperty("studentBody", gzip(dtos.toString()));
        return base;
    }

    private JsonObject progress() {
        JsonObject detail = new JsonObject();
        int total = 0;
        int vision = 0;
        int refraction = 0;
        for (JsonElement c : data.getAsJsonArray("classes")) {
            JsonObject clazz = c.getAsJsonObject();
            int classTotal = 0;
            int classVision = 0;
            int classRefraction = 0;
            for (JsonElement e : data.getAsJsonArray("students")) {
                if (e.getAsJsonObject().get("classId").getAsString().equals(clazz.get("id").getAsString())) {
                    List<String> did = done.getOrDefault(e.getAsJsonObject().get("cardNo").getAsString(),
                            new ArrayList<>());
                    classTotal++;
                    classVision += did.contains("vision") ? 1 : 0;
                    classRefraction += did.contains("refraction") ? 1 : 0;
                }
            }
            JsonObject info = new JsonObject();
            info.add("gradeName", clazz.get("gradeName"));
            info.add("clazzName", clazz.get("clazzName"));
            info.addProperty("total", classTotal);
            info.addProperty("numberOfVisionSifted", classVision);
            info.addProperty("numberOfRefractSifted", classRefraction);
            String grade = clazz.get("gradeName").getAsString();
            if (!detail.has(grade)) {
                detail.add(grade, new JsonArray());
            }
            detail.getAsJsonArray(grade).add(info);
            total += classTotal;
            vision += classVision;
            refraction += classRefraction;
        }
        JsonObject progress = new JsonObject();
        progress.addProperty("taskName", data.getAsJsonObject("plan").get("taskName").getAsString());
        progress.addProperty("total", total);
        progress.addProperty("numberOfVisionSifted", vision);
        progress.addProperty("numberOfRefractSifted", refraction);
        progress.add("detailData", detail);
        return progress;
    }

    private JsonObject version(String current, String host) {
        JsonObject seed = data.getAsJsonObject("version");
        JsonObject version = seed.deepCopy();
        // the app downloads linkAddress as it is: a seed path is given as a URL on the asked host
        if (!seed.get("linkAddress").getAsString().contains("://")) {
            version.addProperty("linkAddress", "http://" + host + "/" + seed.get("linkAddress").getAsString());
        }
        boolean newer = current != null && compare(seed.get("versionNumber").getAsString(), current) > 0;
        version.addProperty("isUpdate", newer);
        version.addProperty("isForcedUpdate", false);
        version.addProperty("appType", 2);
        return version;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    static String gzip(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
            gz.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return java.util.Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    private static String str(JsonObject o, String key, String fallback) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
    }

    private static JsonObject ok(Object payload) {
        JsonObject r = new JsonObject();
        r.addProperty("resultCode", 1);
        r.addProperty("code", 200);
        r.addProperty("message", "操作成功");
        r.add("data", new Gson().toJsonTree(payload));
        return r;
    }

    private static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("resultCode", 0);
        r.addProperty("code", 500);
        r.addProperty("message", message);
        r.addProperty("errormsg", message);
        return r;
    }

    private static Response json(JsonObject body) {
        return newFixedLengthResponse(Response.Status.OK, "application/json;charset=UTF-8", body.toString());
    }
}
