/*
 * Level-filtered wrapper over android.util.Log that tags each entry with the calling class and
 * line and prefixes a running counter and the caller's method name. Each public logI/logD/logE
 * checks CURRENT_STATE, optionally appends a stack trace from getStackTraceString, then funnels
 * into logInternal, which reads the call stack and writes to Logcat when SHOW_IN_LOGCAT is set.
 * CURRENT_STATE is computed once from IS_DEBUG at class initialisation, so changing IS_DEBUG later
 * does not change the level. The printByte helpers dump signed decimal byte values through logI.
 */
package com.example.zncaipu.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class LOG {
    /** 调试开关 */
    public static boolean IS_DEBUG = true;
    /** LogCat开关 */
    public static boolean SHOW_IN_LOGCAT = true;

    /** 全部打印，包括i,d,e */
    public static final int ALL = -1;
    /** 具体信息的打印 */
    public static final int INFO = 0;
    /** 调试级别，打印d,e */
    public static final int DEBUG = 1;
    /** 报错信息打印，仅打印e */
    public static final int ERROR = 2;

    /** 当前的日志输出级别：ALL < INFO < DEBUG < ERROR ，如果为ALL则全打印，依次而进，意味着比他级别低的均不打印 */
    public static int CURRENT_STATE = IS_DEBUG ? ALL : ERROR;

    /**
     * Shared across all threads and levels; increments on every logInternal call, including ones
     * whose type is not printed.
     */
    private static int sLogCount = 0;

    public static void logI(String message) {
        // Example: with CURRENT_STATE set to DEBUG, logI is dropped while logD and logE still
        // print.
        if (CURRENT_STATE == ALL || CURRENT_STATE == INFO) {
            logInternal(INFO, message);
        }
    }

    public static void logD(String message) {
        if (CURRENT_STATE == ALL || CURRENT_STATE == INFO
                || CURRENT_STATE == DEBUG) {
            logInternal(DEBUG, message);
        }
    }

    public static void logE(String message) {
        if (CURRENT_STATE == ALL 
                || CURRENT_STATE == INFO
                || CURRENT_STATE == DEBUG
                || CURRENT_STATE == ERROR) {
            logInternal(ERROR, message);
        }
    }

    public static void logI(String message, Throwable throwable) {
        if (CURRENT_STATE == ALL 
                || CURRENT_STATE == INFO) {
            StringBuilder builder = new StringBuilder();
            builder.append(message).append("\n");
            builder.append(getStackTraceString(throwable));
            logInternal(INFO, builder.toString());
        }
    }

    public static void logD(String message, Throwable throwable) {
        if (CURRENT_STATE == ALL 
                || CURRENT_STATE == INFO
                || CURRENT_STATE == DEBUG) {
            StringBuilder builder = new StringBuilder();
            builder.append(message).append("\n");
            builder.append(getStackTraceString(throwable));
            logInternal(DEBUG, builder.toString());
        }
    }

    public static void logE(String message, Throwable throwable) {
        if (CURRENT_STATE == ALL 
                || CURRENT_STATE == INFO
                || CURRENT_STATE == DEBUG
                || CURRENT_STATE == ERROR) {
            StringBuilder builder = new StringBuilder();
            builder.append(message).append("\n");
            builder.append(getStackTraceString(throwable));
            logInternal(ERROR, builder.toString());
        }
    }

    /**
     * 获取堆栈信息,如果UnknownHostException直接返回空字符串
     *
     * @param throwable
     * @return
     */
    public static String getStackTraceString(Throwable throwable) {
        // A null throwable still logs the message, followed by an empty line.
        if (throwable == null) {
            return "";
        }
        Throwable t = throwable;
        // Walks the whole cause chain, so an IOException caused by an UnknownHostException yields
        // an empty trace too.
        while (t != null) {

            if (t instanceof UnknownHostException) {

                return "";
            }
            t = t.getCause();
        }


        StringWriter stringWriter = new StringWriter();
        try {
            PrintWriter pWriter = new PrintWriter(stringWriter);

            throwable.printStackTrace(pWriter);
            return stringWriter.toString();
        } catch (Throwable mthrowable) {
            mthrowable.printStackTrace();

        }

        return stringWriter.toString();
    }

    /**
     * LOG
     *
     * @param type
     *            类型可以是INFO,DEBUG,ERROR
     * @param message
     */
    private static void logInternal(int type, String message) {

        Throwable throwable = null;
        StackTraceElement[] stackTraceElement = null;
        // Capturing a Throwable is the only source of caller names; without IS_DEBUG both stay
        // "N/A".
        if (IS_DEBUG) {//产布正式版本不使用

            throwable = new Throwable();
        }


        if (throwable != null) {
            stackTraceElement = throwable.getStackTrace();
        }

        String callerClassName = "N/A";
        // Index 0 is logInternal, 1 the public logX method, 2 its caller; for printByte the caller
        // shown is printByte itself.
        if (stackTraceElement != null && stackTraceElement.length > 2) {
            callerClassName = stackTraceElement[2].getClassName();
        }
        String callerMethodName = "N/A";
        if (stackTraceElement != null && stackTraceElement.length > 2) {
            callerMethodName = stackTraceElement[2].getMethodName();
        }

        if (IS_DEBUG) {//产布正式版本不使用
            // Strips the package, e.g. "com.example.Foo" becomes "Foo".
            int lastIndex = callerClassName.lastIndexOf('.');
            if (lastIndex >= 0) {
                callerClassName = callerClassName.substring(lastIndex + 1);
            }
        }

        // This line number comes from a separate Thread stack snapshot with extra leading frames,
        // hence index 4, and is read even when IS_DEBUG is false.
        String mTag = callerClassName + "(L:" + Thread.currentThread().getStackTrace()[4].getLineNumber() + ")[dev]";

        StringBuffer log = new StringBuffer();
        log.setLength(0);
        // Produces entries such as "[3][onCreate] hello".
        log.append("[").append(sLogCount).append("]");
        String logInfo = log.append("[")
                .append(callerMethodName)
                .append("] ")
                .append(message)
                .toString();
        sLogCount++;

        // 打印出来的日志是否显示在Logcat中
        if (SHOW_IN_LOGCAT) {
            // A type outside INFO, DEBUG and ERROR prints nothing, though the counter has already
            // advanced.
            switch (type) {
                case INFO:
                    Log.i(mTag, logInfo);
                    break;

                case DEBUG:
                    Log.d(mTag, logInfo);
                    break;

                case ERROR:
                    Log.e(mTag, logInfo);
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * 以十进制输出byte数组，最多输出200个
     *
     * @param prefStr
     *            前缀
     * @param inputARR
     * @param len
     */
    public static void printByte(String prefStr, byte[] inputARR, int len) {

        StringBuilder sb = new StringBuilder();

        // Example: len 500 on a 300-byte array warns, clamps to 300, then the cap below prints
        // only 200 values.
        if (len > inputARR.length) {
            logI("输出byte数组异常,输入长度：" + len + " 实际bytes长度：" + inputARR.length);
            len = inputARR.length;
        }
        if (prefStr != null) {
            sb.append(prefStr);
        }

        len = len > 200 ? 200 : len;//防止长度太长
        for (int i = 0; i < len; i++) {

            sb.append(inputARR[i] + " ");
        }

        logI(" print bytes content ：" + sb.toString());
    }


    /**
     * 以十进制输出byte数组，越界时停止输出
     *
     * @param inputARR
     * @param len
     */
    public static void printByte(byte[] inputARR, int len) {

        StringBuilder sb = new StringBuilder();

        // Unlike the other overload, len is not clamped: with len 10 on a 4-byte array, four
        // values are appended, the index exception is caught, and the partial line is still
        // logged.
        if (len > inputARR.length) {
            logI("输出byte数组异常,输入长度：" + len + " 实际bytes长度：" + inputARR.length);
        }
        int i = 0;

        try {
            for (i = 0; i < len; i++) {
                sb.append(inputARR[i] + " ");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


        logI(" print bytes content ：" + sb.toString());


    }


}
