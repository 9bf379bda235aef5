package com.wangjie.qkjielv.record

import android.graphics.Bitmap
import android.util.Log
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A small HTTP server on a plain ServerSocket that shows the shared screen to a browser:
 * GET / returns a page whose <img> keeps reloading /screen.jpg, GET /screen.jpg returns the
 * latest JPEG frame (503 until the first frame arrives). The accept loop runs on its own thread and
 * each request on a small worker pool. It listens on [port] of every interface (the LAN).
 */
class ScreenHttpServer(private val port: Int) {
    private val TAG = "ScreenHttpServer"

    @Volatile
    private var serverSocket: ServerSocket? = null
    private var acceptThread: Thread? = null
    private var workers: ExecutorService? = null

    /** The latest frame as JPEG bytes, or null before the first one. */
    @Volatile
    var frame: ByteArray? = null
        private set

    val isRunning: Boolean
        get() = serverSocket?.isClosed == false

    /** Opens the socket and starts accepting; throws if the port can't be bound. */
    @Synchronized
    @Throws(IOException::class)
    fun start() {
        // A second start while running does nothing, so only one socket and one pool exist at a
        // time.
        if (isRunning) return
        val socket = ServerSocket()
        // reuseAddress has to be set before bind; it lets a restart bind the port again while old
        // connections linger in TIME_WAIT.
        socket.reuseAddress = true
        socket.bind(InetSocketAddress(port))
        serverSocket = socket
        // At most WORKERS (4) requests run at once; further clients wait in the pool's queue.
        val pool = Executors.newFixedThreadPool(WORKERS)
        workers = pool
        acceptThread = Thread({ acceptLoop(socket, pool) }, "screen-http-accept").apply {
            // A daemon thread, so the accept loop never keeps the process alive.
            isDaemon = true
            start()
        }
        Log.i(TAG, "listening on ${socket.localSocketAddress}")
    }

    /** Closes the socket, which ends the accept loop, and drops the workers. */
    @Synchronized
    fun stop() {
        try {
            // Closing the socket makes the blocked accept() throw, which ends the accept loop.
            serverSocket?.close()
        } catch (e: IOException) {
            Log.e(TAG, "close failed", e)
        }
        serverSocket = null
        workers?.shutdownNow()
        workers = null
        acceptThread = null
    }

    /** Publishes a frame that is already JPEG. */
    fun updateFrame(jpeg: ByteArray) {
        // The array is published as given, so later changes to it show in served frames.
        frame = jpeg
    }

    /** Encodes the bitmap as JPEG and publishes it. */
    fun updateFrame(bitmap: Bitmap, quality: Int = JPEG_QUALITY) {
        val out = ByteArrayOutputStream()
        // When encoding fails, the previous frame stays published.
        if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
            frame = out.toByteArray()
        }
    }

    private fun acceptLoop(socket: ServerSocket, pool: ExecutorService) {
        while (!socket.isClosed) {
            val client = try {
                socket.accept()
            } catch (e: IOException) {
                // close() from stop() ends the loop here
                break
            }
            try {
                pool.execute { handle(client) }
            } catch (e: Exception) {
                closeQuietly(client)
            }
        }
    }

    private fun handle(client: Socket) {
        try {
            // A client that sends nothing for 5 s makes read throw SocketTimeoutException, which
            // is logged and the socket closed.
            client.soTimeout = READ_TIMEOUT_MS
            val input = BufferedInputStream(client.getInputStream())
            val requestLine = readLine(input) ?: return
            // the headers are read and dropped up to the blank line
            while (true) {
                val header = readLine(input) ?: break
                if (header.isEmpty()) break
            }
            // "GET /screen.jpg?t=123 HTTP/1.1" gives method GET and path /screen.jpg; the page's
            // cache-busting query is dropped.
            val parts = requestLine.split(" ")
            val method = parts.getOrNull(0) ?: ""
            val path = (parts.getOrNull(1) ?: "/").substringBefore('?')
            val out = client.getOutputStream()
            if (method != "GET" && method != "HEAD") {
                respond(out, "405 Method Not Allowed", "text/plain; charset=utf-8", "method not allowed".toByteArray(), method == "HEAD")
                return
            }
            val head = method == "HEAD"
            when (path) {
                "/", "/index.html" ->
                    respond(out, "200 OK", "text/html; charset=utf-8", PAGE.toByteArray(Charsets.UTF_8), head)
                "/screen.jpg" -> {
                    // The volatile frame is read once, so the null check and the response use the
                    // same bytes.
                    val jpeg = frame
                    if (jpeg == null) {
                        respond(out, "503 Service Unavailable", "text/plain; charset=utf-8", "no frame yet".toByteArray(), head)
                    } else {
                        respond(out, "200 OK", "image/jpeg", jpeg, head)
                    }
                }
                else -> respond(out, "404 Not Found", "text/plain; charset=utf-8", "not found".toByteArray(), head)
            }
        } catch (e: SocketException) {
            // the browser went away
        } catch (e: IOException) {
            Log.e(TAG, "request failed", e)
        } finally {
            closeQuietly(client)
        }
    }

    private fun respond(out: OutputStream, status: String, type: String, body: ByteArray, headOnly: Boolean) {
        // Content-Length is the full body size even for HEAD. Connection: close because each
        // socket serves one request.
        val header = "HTTP/1.1 $status\r\n" +
            "Content-Type: $type\r\n" +
            "Content-Length: ${body.size}\r\n" +
            "Cache-Control: no-cache, no-store\r\n" +
            "Connection: close\r\n\r\n"
        // The header is ASCII, and ISO-8859-1 writes each character as one byte.
        out.write(header.toByteArray(Charsets.ISO_8859_1))
        if (!headOnly) out.write(body)
        out.flush()
    }

    /** One CRLF- (or LF-) ended line in ISO-8859-1, or null at the end of the stream. */
    private fun readLine(input: InputStream): String? {
        val line = StringBuilder()
        while (true) {
            val b = input.read()
            // At end of stream a partial line is still returned; null means nothing at all was
            // read.
            if (b == -1) return if (line.isEmpty()) null else line.toString()
            if (b == '\n'.code) break
            // Each byte becomes one char, as ISO-8859-1. CR is dropped, so CRLF and bare LF both
            // end a line.
            if (b != '\r'.code) line.append(b.toChar())
            // Past 8192 chars the request fails, so a client can't grow the line without end.
            if (line.length > MAX_LINE) throw IOException("request line too long")
        }
        return line.toString()
    }

    private fun closeQuietly(socket: Socket) {
        try {
            socket.close()
        } catch (e: IOException) {
        }
    }

    companion object {
        const val JPEG_QUALITY = 60
        private const val WORKERS = 4
        private const val READ_TIMEOUT_MS = 5000
        private const val MAX_LINE = 8192

        /** The viewer page: the image reloads itself as soon as the previous frame has arrived. */
        private const val PAGE = """<!DOCTYPE html>
<html>
<head>
<meta charset="utf-8">
<meta name="viewport" content="width=device-width, initial-scale=1">
<title>屏幕共享</title>
<style>body{margin:0;background:#000;display:flex;justify-content:center}img{max-width:100%;max-height:100vh}</style>
</head>
<body>
<img id="screen" src="/screen.jpg" alt="">
<script>
var img = document.getElementById('screen');
function next() { setTimeout(function () { img.src = '/screen.jpg?t=' + Date.now(); }, 200); }
img.onload = next;
img.onerror = function () { setTimeout(next, 800); };
</script>
</body>
</html>
"""
    }
}
