/* Stand-in for the cooking device (the smart oven the app finds on the LAN over UDP and drives over TCP):
   a small replacement written from the app's own protocol code; not the device's firmware.
   It binds to this machine only: UDP on 127.0.0.1 and on the loopback broadcast 127.255.255.255, TCP on 127.0.0.1. */
package stubs.device;

import com.example.zncaipu.util.CRC16;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 设备模拟：UDP 1001 → 1501；TCP 2001/2002 握手，4001-4004 面板开关，5001-5003 烹饪任务；
 * 任务运行时推送 3501（温度）和 5501（状态变化），推送 msgType 为 "12"。
 */
public class DeviceServer {
    private static final int PHONE_PORT = 9922;//Constants.phone_port
    private static final String REPLY = "21";
    private static final String PUSH = "12";
    private static final int ROOM_TEMPERATURE = 25;
    /** The device's own names of its programmes, by step mode (commandCode). */
    private static final String[] MODE_NAMES = {"", "蒸", "空气炸", "烘焙", "循环风", "解冻", "复热"};

    private final String sn;
    private final String deviceModel;
    private final int udpPortWanted;
    private final int tcpPortWanted;
    private final Gson gson = new Gson();

    private DatagramSocket udpSocket;//127.0.0.1，也用它回复
    private DatagramSocket udpBroadcast;//127.255.255.255
    private ServerSocket serverSocket;
    private ScheduledExecutorService ticker;
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private volatile boolean running;
    private long pushId;
    private long ticks;
    private final java.util.concurrent.atomic.AtomicInteger udpReplies = new java.util.concurrent.atomic.AtomicInteger();

    //面板：1开 2关
    private int backlightState = 1;
    private int boxLampState = 2;
    private int lockScreenState = 2;
    //任务
    private int cookState = 1;
    private long bookCountdown;
    private final List<Step> steps = new ArrayList<>();
    private int doneHold;
    private int temperature = ROOM_TEMPERATURE;
    private int maxCountdown = 10;
    private volatile boolean answering = true;

    /** One row of TaskInfoModel.cookTasks; field names are the keys TaskStepInfoMode reads. */
    private static class Step {
        long step;
        long mode;
        String modeName;
        long temperature;
        long cookTime;
        long cookCountdown;
        boolean isComplete;
        String message = "";
    }

    private class Client {
        final Socket socket;
        final OutputStream out;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(byte[] frame) {
            try {
                out.write(frame);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            clients.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public DeviceServer(String sn, String deviceModel, int udpPort, int tcpPort) {
        this.sn = sn;
        this.deviceModel = deviceModel;
        this.udpPortWanted = udpPort;
        this.tcpPortWanted = tcpPort;
    }

    public synchronized void start() throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        serverSocket = new ServerSocket(tcpPortWanted, 50, loopback);
        udpSocket = new DatagramSocket(null);
        udpSocket.setReuseAddress(true);
        udpSocket.bind(new InetSocketAddress(loopback, udpPortWanted));
        udpBroadcast = new DatagramSocket(null);
        udpBroadcast.setReuseAddress(true);
        udpBroadcast.bind(new InetSocketAddress(InetAddress.getByName("127.255.255.255"), udpSocket.getLocalPort()));
        running = true;
        thread("udp", () -> udpLoop(udpSocket));
        thread("udp-broadcast", () -> udpLoop(udpBroadcast));
        thread("tcp-accept", this::acceptLoop);
        ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "device-" + sn + "-tick");
            t.setDaemon(true);
            return t;
        });
        ticker.scheduleAtFixedRate(this::tick, 1, 1, TimeUnit.SECONDS);
        log("started udp " + getUdpPort() + " tcp " + getTcpPort());
    }

    public synchronized void stop() {
        running = false;
        if (ticker != null) ticker.shutdownNow();
        if (udpSocket != null) udpSocket.close();
        if (udpBroadcast != null) udpBroadcast.close();
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Client c : clients) c.close();
    }

    private void thread(String name, Runnable r) {
        Thread t = new Thread(r, "device-" + sn + "-" + name);
        t.setDaemon(true);
        t.start();
    }

    // ---------------- UDP ----------------

    private void udpLoop(DatagramSocket socket) {
        byte[] buf = new byte[2048];
        while (running) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(p);
            } catch (IOException e) {
                return;
            }
            JsonObject m = unpack(buf, p.getLength());
            if (m == null || !"1001".equals(str(m, "msgCode"))) continue;
            JsonObject d = desired(m);
            //筛选型号：为空或相同才回复
            String wanted = str(d, "deviceModel");
            if (!wanted.isEmpty() && !wanted.equals(deviceModel)) continue;
            int port = num(d, "udpPort") > 0 ? (int) num(d, "udpPort") : PHONE_PORT;
            JsonObject r = new JsonObject();
            r.addProperty("sn", sn);
            r.addProperty("tcpPort", getTcpPort());
            r.addProperty("deviceModel", deviceModel);
            byte[] f = pack(message(msgId(m), REPLY, "1501", r));
            try {
                udpSocket.send(new DatagramPacket(f, f.length, p.getAddress(), port));
                udpReplies.incrementAndGet();
            } catch (IOException e) {
                log("udp send failed: " + e);
            }
        }
    }

    // ---------------- TCP ----------------

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = serverSocket.accept();
                Client c = new Client(s);
                clients.add(c);
                thread("tcp-" + s.getPort(), () -> readLoop(c));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readLoop(Client c) {
        try {
            DataInputStream in = new DataInputStream(c.socket.getInputStream());
            byte[] head = new byte[14];
            while (running) {
                in.readFully(head);
                long total = ByteBuffer.wrap(head, 2, 8).getLong();
                if (head[0] != (byte) 0xA5 || head[1] != 0x01 || total < 16 || total > 1 << 20) {
                    log("bad frame header, closing");
                    break;
                }
                byte[] f = new byte[(int) total];
                System.arraycopy(head, 0, f, 0, 14);
                in.readFully(f, 14, f.length - 14);
                JsonObject m = unpack(f, f.length);
                if (m != null) handle(c, m);
            }
        } catch (IOException ignored) {
        }
        c.close();
    }

    private synchronized void handle(Client c, JsonObject m) {
        String code = str(m, "msgCode");
        if (!answering) {
            log("busy, no answer to " + code);
            return;
        }
        long id = msgId(m);
        JsonObject d = desired(m);
        JsonObject r = new JsonObject();
        switch (code) {
            case "2001":
                r.addProperty("sn", sn);
                c.send(pack(message(id, REPLY, "2501", r)));
                break;
            case "2002":
                r.addProperty("result", sn.equals(str(d, "sn")) ? "1" : "0");
                c.send(pack(message(id, REPLY, "2502", r)));
                break;
            case "4001":
                c.send(pack(message(id, REPLY, "4501", panel())));
                break;
            case "4002":
                boxLampState = switchTo(boxLampState, d, "boxLampState");
                c.send(pack(message(id, REPLY, "4501", panel())));
                break;
            case "4003":
                backlightState = switchTo(backlightState, d, "backlightState");
                c.send(pack(message(id, REPLY, "4501", panel())));
                break;
            case "4004":
                lockScreenState = switchTo(lockScreenState, d, "lockScreenState");
                c.send(pack(message(id, REPLY, "4501", panel())));
                break;
            case "5001":
                c.send(pack(message(id, REPLY, "5501", task())));
                break;
            case "5002":
                startTask(d);
                c.send(pack(message(id, REPLY, "5501", task())));
                break;
            case "5003":
                changeTask(str(d, "workState"));
                c.send(pack(message(id, REPLY, "5501", task())));
                break;
            default:
                log("unknown msgCode " + code);
                break;
        }
    }

    /** The app sends the wanted new value (1/2); without one the switch flips. */
    private int switchTo(int current, JsonObject d, String key) {
        JsonObject panel = d.has("panel") && d.get("panel").isJsonObject() ? d.getAsJsonObject("panel") : new JsonObject();
        String v = str(panel, key);
        if (v.equals("1") || v.equals("2")) return Integer.parseInt(v);
        return current == 1 ? 2 : 1;
    }

    private void startTask(JsonObject d) {
        if (cookState >= 2 && cookState <= 8) return;//已有任务
        List<Step> list = new ArrayList<>();
        if (d.has("cookTasks") && d.get("cookTasks").isJsonArray()) {
            for (JsonElement e : d.getAsJsonArray("cookTasks")) {
                JsonObject o = e.getAsJsonObject();
                Step s = new Step();
                s.step = num(o, "step");
                s.mode = num(o, "mode");
                s.modeName = s.mode >= 1 && s.mode < MODE_NAMES.length ? MODE_NAMES[(int) s.mode] : "模式" + s.mode;
                s.temperature = num(o, "temperature");
                s.cookTime = num(o, "cookTime");
                s.cookCountdown = Math.min(s.cookTime, maxCountdown);
                list.add(s);
            }
        }
        if (list.isEmpty()) return;//没有步骤，不启动
        steps.clear();
        steps.addAll(list);
        if (num(d, "cookOperation") == 2) {
            cookState = 2;
            bookCountdown = Math.min(num(d, "bookCountdown"), maxCountdown);
        } else {
            cookState = 6;
            bookCountdown = 0;
        }
    }

    /** workState "1" pause, "2" resume, "3" stop. */
    private void changeTask(String workState) {
        if (workState.equals("1") && (cookState == 6 || cookState == 7)) {
            cookState = 8;
        } else if (workState.equals("2") && cookState == 8) {
            cookState = 6;
        } else if (workState.equals("3") && cookState >= 2 && cookState <= 8) {
            cookState = 10;
        }
    }

    private Step currentStep() {
        for (Step s : steps) if (!s.isComplete) return s;
        return null;
    }

    /** Runs every second: countdowns, temperature, pushes. */
    private synchronized void tick() {
        ticks++;
        switch (cookState) {
            case 2:
            case 3:
                if (--bookCountdown <= 0) {
                    bookCountdown = 0;
                    cookState = 6;
                    push("5501", task());
                }
                break;
            case 6:
            case 7:
                Step cur = currentStep();
                if (cur != null && --cur.cookCountdown <= 0) {
                    cur.cookCountdown = 0;
                    cur.isComplete = true;
                    if (currentStep() == null) {
                        cookState = 9;
                        doneHold = 3;
                    }
                    push("5501", task());
                }
                break;
            case 9://完成后回到待机
                if (--doneHold <= 0) {
                    cookState = 1;
                    steps.clear();
                    push("5501", task());
                }
                break;
        }
        boolean cooking = cookState == 6 || cookState == 7;
        Step s = currentStep();
        int target = cooking && s != null ? (int) Math.max(0, Math.min(255, s.temperature)) : ROOM_TEMPERATURE;
        temperature += Math.max(-10, Math.min(10, target - temperature));
        if ((cooking || cookState == 8) && ticks % 2 == 0) {
            JsonObject ecu = new JsonObject();
            ecu.addProperty("frame", Base64.getEncoder().encodeToString(ecuFrame(s)));
            JsonObject r = new JsonObject();
            r.add("ecu", ecu);
            push("3501", r);
        }
    }

    /** ECU frame: [1] heating (1) or off (0), [2] step mode, [4] temperature (unsigned). */
    private byte[] ecuFrame(Step s) {
        byte[] b = new byte[8];
        b[0] = (byte) 0xA5;
        b[1] = (byte) (cookState == 8 ? 0 : 1);
        b[2] = (byte) (s == null ? 0 : s.mode);
        b[4] = (byte) temperature;
        return b;
    }

    private void push(String code, JsonObject desired) {
        byte[] f = pack(message(++pushId, PUSH, code, desired));
        for (Client c : clients) c.send(f);
    }

    private JsonObject panel() {
        JsonObject p = new JsonObject();
        p.addProperty("backlightState", backlightState);
        p.addProperty("boxLampState", boxLampState);
        p.addProperty("lockScreenState", lockScreenState);
        p.addProperty("temperature", String.valueOf(temperature));
        JsonObject r = new JsonObject();
        r.add("panel", p);
        return r;
    }

    private JsonObject task() {
        JsonObject r = new JsonObject();
        r.addProperty("cookState", cookState);
        r.addProperty("bookCountdown", bookCountdown);
        r.add("cookTasks", gson.toJsonTree(steps));
        return r;
    }

    // ---------------- frames ----------------

    private String message(long id, String type, String code, JsonObject desired) {
        long now = System.currentTimeMillis();
        JsonObject m = new JsonObject();
        m.addProperty("msgId", id);
        m.addProperty("msgType", type);
        m.addProperty("msgCode", code);
        m.addProperty("uid", "100");
        m.add("desired", desired);
        m.addProperty("sendTime", now);
        m.addProperty("expireTime", now + 5000);
        String json = gson.toJson(m);
        log("-> " + json);
        return json;
    }

    /** A5 01, 8-byte total length (big-endian), 4 zero bytes, JSON body, CRC16 low byte then high byte. */
    static byte[] pack(String json) {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        byte[] f = new byte[body.length + 16];
        f[0] = (byte) 0xA5;
        f[1] = 0x01;
        ByteBuffer.wrap(f, 2, 8).putLong(f.length);
        System.arraycopy(body, 0, f, 14, body.length);
        short crc = CRC16.crc16_short(f, f.length - 2);
        f[f.length - 2] = (byte) crc;
        f[f.length - 1] = (byte) (crc >> 8);
        return f;
    }

    /** The JSON of one frame, or null when it is too short, fails the CRC or is not JSON. */
    private JsonObject unpack(byte[] f, int len) {
        if (len < 16) return null;
        short crc = CRC16.crc16_short(f, len - 2);
        if (f[len - 2] != (byte) crc || f[len - 1] != (byte) (crc >> 8)) {
            log("CRC error, frame dropped");
            return null;
        }
        String json = new String(f, 14, len - 16, StandardCharsets.UTF_8);
        log("<- " + json);
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject desired(JsonObject m) {
        return m.has("desired") && m.get("desired").isJsonObject() ? m.getAsJsonObject("desired") : new JsonObject();
    }

    private static long msgId(JsonObject m) {
        return num(m, "msgId");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static long num(JsonObject o, String key) {
        try {
            return o.has(key) ? o.get(key).getAsLong() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private void log(String s) {
        System.out.println("[device " + sn + "] " + s);
    }

    // ---------------- state ----------------

    public String getSn() {
        return sn;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public int getUdpPort() {
        return udpSocket == null ? udpPortWanted : udpSocket.getLocalPort();
    }

    public int getTcpPort() {
        return serverSocket == null ? tcpPortWanted : serverSocket.getLocalPort();
    }

    public boolean isRunning() {
        return running;
    }

    /** How many discovery replies (1501) it has sent. */
    public int getUdpReplies() {
        return udpReplies.get();
    }

    public int getClientCount() {
        return clients.size();
    }

    public synchronized int getBacklightState() {
        return backlightState;
    }

    public synchronized int getBoxLampState() {
        return boxLampState;
    }

    public synchronized int getLockScreenState() {
        return lockScreenState;
    }

    public synchronized int getCookState() {
        return cookState;
    }

    public synchronized long getBookCountdown() {
        return bookCountdown;
    }

    /** Step number of the step now running, 0 when none. */
    public synchronized long getCurrentStep() {
        Step s = currentStep();
        return s == null ? 0 : s.step;
    }

    public synchronized int getTemperature() {
        return temperature;
    }

    /** false: the device still reads commands but answers none (a busy device); its pushes go on. */
    public void setAnswering(boolean answering) {
        this.answering = answering;
    }

    /** Longest countdown (seconds) the device really runs for a booking or a step; default 10. */
    public synchronized void setMaxCountdown(int seconds) {
        this.maxCountdown = seconds;
    }

    /** args: sn, deviceModel, udp port (8811), tcp port (8812). */
    public static void main(String[] args) throws Exception {
        String sn = args.length > 0 ? args[0] : "ZNCP0001";
        String model = args.length > 1 ? args[1] : "ZN-A1";
        int udp = args.length > 2 ? Integer.parseInt(args[2]) : 8811;
        int tcp = args.length > 3 ? Integer.parseInt(args[3]) : 8812;
        DeviceServer server = new DeviceServer(sn, model, udp, tcp);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
