/* Part of the backend stand-in (stubs.backend.BackendServer): the cloud's copy of one device's state, i.e. the
   panel switches and the current cooking task, which receiveDeviceComm commands change and its queries read.
   Countdowns run on the wall clock. Written for this app; not any real service's code. */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class CloudDevice {
    public int backlightState = 1;// 1 开 2 关
    public int lockScreenState = 2;// 1 锁 2 未锁
    public int boxLampState = 2;// 1 亮 2 灭
    /** 1 待机, 2 预约, 6 烹饪, 8 暂停, 9 完成, 10 取消 (the values the app's device screen knows). */
    public int cookState = 1;
    public final JsonArray steps = new JsonArray();// {step, mode, modeName, temperature, cookTime}
    private long bookUntil;// ms, while booking
    private long elapsed;// ms cooked before runningSince
    private long runningSince;// ms, 0 when the clock is stopped

    /** Moves booking on to cooking, and cooking on to done, as time passes. */
    public synchronized void update(long now) {
        if (cookState == 2 && now >= bookUntil) {
            cookState = 6;
            elapsed = 0;
            runningSince = bookUntil;
        }
        if (cookState == 6 && cooked(now) >= total()) {
            cookState = 9;
            elapsed = total();
            runningSince = 0;
        }
    }

    private long cooked(long now) {
        return elapsed + (runningSince > 0 ? now - runningSince : 0);
    }

    private long total() {
        long t = 0;
        for (JsonElement e : steps) {
            t += e.getAsJsonObject().get("cookTime").getAsLong() * 1000;
        }
        return t;
    }

    public synchronized JsonObject panel(long now) {
        update(now);
        JsonObject o = new JsonObject();
        String temperature = "25";
        if (cookState == 6 || cookState == 8) {
            JsonObject step = currentStep(now);
            if (step != null) {
                temperature = step.get("temperature").getAsString();
            }
        }
        o.addProperty("temperature", temperature);
        o.addProperty("backlightState", backlightState);
        o.addProperty("lockScreenState", lockScreenState);
        o.addProperty("boxLampState", boxLampState);
        return o;
    }

    private JsonObject currentStep(long now) {
        long left = cooked(now);
        for (JsonElement e : steps) {
            long t = e.getAsJsonObject().get("cookTime").getAsLong() * 1000;
            if (left < t) {
                return e.getAsJsonObject();
            }
            left -= t;
        }
        return null;
    }

    /** The TaskInfoModel the app reads. */
    public synchronized JsonObject task(long now) {
        update(now);
        JsonObject o = new JsonObject();
        o.addProperty("cookState", cookState);
        o.addProperty("bookCountdown", cookState == 2 ? (bookUntil - now + 999) / 1000 : 0);
        JsonArray list = new JsonArray();
        if (cookState != 1) {
            long left = cooked(now);
            for (JsonElement e : steps) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                long t = s.get("cookTime").getAsLong() * 1000;
                long done = Math.max(0, Math.min(t, left));
                left -= done;
                s.addProperty("cookCountdown", (t - done + 999) / 1000);
                s.addProperty("isComplete", done >= t);
                s.addProperty("message", "");
                list.add(s);
            }
        }
        o.add("cookTasks", list);
        return o;
    }

    /**
     * Starts a task from a CodeFoodModel ({cookOperation, bookCountdown, cookTasks}). Returns an error text, or
     * null when started.
     */
    public synchronized String start(JsonObject food, Map<Long, String> modeNames, long now) {
        update(now);
        if (cookState >= 2 && cookState <= 8) {
            return "设备正在工作中，请先结束当前任务";
        }
        if (backlightState != 1) {
            return "设备已关闭，请先打开设备";
        }
        JsonArray tasks = food.has("cookTasks") ? food.getAsJsonArray("cookTasks") : new JsonArray();
        if (tasks.size() == 0) {
            return "没有烹饪步骤";
        }
        int operation = food.has("cookOperation") ? food.get("cookOperation").getAsInt() : 1;
        long book = food.has("bookCountdown") ? food.get("bookCountdown").getAsLong() : 0;
        if (operation == 2 && book <= 0) {
            return "预约时间不正确";
        }
        while (steps.size() > 0) {
            steps.remove(0);
        }
        for (JsonElement e : tasks) {
            JsonObject t = e.getAsJsonObject();
            JsonObject s = new JsonObject();
            long mode = t.get("mode").getAsLong();
            s.addProperty("step", t.has("step") ? t.get("step").getAsLong() : steps.size() + 1);
            s.addProperty("mode", mode);
            s.addProperty("modeName", modeNames.containsKey(mode) ? modeNames.get(mode) : "模式" + mode);
            s.addProperty("temperature", Long.parseLong(t.get("temperature").getAsString().trim()));
            s.addProperty("cookTime", Long.parseLong(t.get("cookTime").getAsString().trim()));
            steps.add(s);
        }
        elapsed = 0;
        if (operation == 2) {
            cookState = 2;
            bookUntil = now + book * 1000;
            runningSince = 0;
        } else {
            cookState = 6;
            runningSince = now;
        }
        return null;
    }

    /** workState 1 pause, 2 resume, 3 stop. Returns an error text, or null when done. */
    public synchronized String work(int workState, long now) {
        update(now);
        switch (workState) {
            case 1:
                if (cookState != 6) {
                    return "当前没有正在烹饪的任务";
                }
                elapsed = cooked(now);
                runningSince = 0;
                cookState = 8;
                return null;
            case 2:
                if (cookState != 8) {
                    return "当前任务没有暂停";
                }
                runningSince = now;
                cookState = 6;
                return null;
            case 3:
                if (cookState < 2 || cookState > 9) {
                    return "当前没有任务";
                }
                elapsed = cooked(now);
                runningSince = 0;
                cookState = 10;
                return null;
            default:
                return "未知的指令";
        }
    }

    /** Sets one panel switch ("backlightState", "lockScreenState" or "boxLampState") to 1 or 2. */
    public synchronized String set(String which, int value) {
        if (value != 1 && value != 2) {
            return "参数错误";
        }
        switch (which) {
            case "backlightState":
                backlightState = value;
                break;
            case "lockScreenState":
                lockScreenState = value;
                break;
            default:
                boxLampState = value;
                break;
        }
        return null;
    }
}
