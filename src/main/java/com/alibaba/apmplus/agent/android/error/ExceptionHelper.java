/*
 * Maps network and I/O throwables to negative integer codes, debug-logging selected kinds on the
 * way, and renders a throwable's root-cause stack trace as bounded text. classifyError calls
 * logException, which wraps the throwable in ErrorInfo and logs its top frame. isReportable
 * combines an HTTP-style status code with such an error code.
 */
package com.alibaba.apmplus.agent.android.error;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;

import com.alibaba.apmplus.agent.android.log.AgentLogger;
import com.alibaba.apmplus.agent.android.log.AgentLoggerFactory;

public class ExceptionHelper
{
    private static final AgentLogger logger = AgentLoggerFactory.getLogger();

    /**
     * The type tests run in order and the first match wins; anything unmatched yields -1. For
     * example, an UnknownHostException returns -1006, while an IllegalStateException returns -1.
     */
    public static int classifyError(Throwable e)
    {
        int errorCategory = -1001;

        if ((e instanceof ClientProtocolException))
        {
            errorCategory = -1011;
        }
        else if ((e instanceof UnknownHostException))
        {
            errorCategory = -1006;
        }
        else if (((e instanceof SocketTimeoutException)) || ((e instanceof ConnectTimeoutException)))
        {
            errorCategory = -1001;
        }
        else if ((e instanceof ConnectException))
        {
            errorCategory = -1004;
        }
        else if ((e instanceof MalformedURLException))
        {
            errorCategory = -1000;
        }
        else if ((e instanceof SSLException))
        {
            errorCategory = -1200;
        }
        else if ((e instanceof FileNotFoundException))
        {
            errorCategory = -1100;
        }
        else
        {
            errorCategory = -1;
        }

        // These checks run independently of the chain above, so one throwable can be logged more
        // than once: an EOFException is logged under both the EOFException and the IOException
        // labels.
        if ((e instanceof EOFException))
        {
            logException(e, "EOFException");
        }

        if ((e instanceof IOException))
        {
            logException(e, "IOException");
        }

        if ((e instanceof RuntimeException))
        {
            logException(e, "RuntimeException");
        }

        return errorCategory;
    }

    public static void logException(Throwable e, String msg)
    {
        ErrorInfo cause = new ErrorInfo(e);
        // Takes the top frame, so the throwable must carry a non-empty stack trace.
        StackTraceElement stackTrace = cause.getStackTrace()[0];
        logger.debug(String.format("ExceptionHelper: %s:%s(%s:%s) %s[%s] %s",
            new Object[] { cause.getTopClassName(), cause.getTopMethodName(), stackTrace.getFileName(), Integer.valueOf(stackTrace.getLineNumber()), msg, cause.getClassName(), cause.getMessage() })
        );
        handleError(cause, msg);
    }

    public static void handleError(ErrorInfo cause, String msg)
    {
    }

    public static String getStackTraceString(Throwable error)
    {
        // Returned unchanged if building the trace throws.
        String errorDescription = "bad getErrorInfoFromException";
        try
        {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            getRootCause(error).printStackTrace(pw);

            String trace = sw.toString();
            // Keeps at most 16384 characters of the trace, wrapped in CRLF line breaks.
            errorDescription = "\r\n" + trace.substring(0, Math.min(trace.length(), 16384)) + "\r\n";
        }
        catch (Exception ignored)
        {
        }

        return errorDescription;
    }

    // Follows the cause chain, at most ten levels deep
    private static Throwable getRootCause(Throwable e)
    {
        int count = 1;
        // Also stops at a throwable that is its own cause, which would otherwise loop forever.
        while ((e.getCause() != null) && (e != e.getCause()) && (count++ <= 10)) {
            e = e.getCause();
        }

        return e;
    }

    public static boolean isReportable(int statusCode, int errorCode)
    {
        // Reportable when an error code was set, or when the status lies outside 100 to 399. For
        // example, status 200 with code -1 gives false, while 404 or 0 gives true.
        return (errorCode != -1) || (statusCode < 100) || (statusCode >= 400);
    }
}
