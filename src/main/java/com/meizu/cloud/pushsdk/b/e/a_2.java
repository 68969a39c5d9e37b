/*
 * Three static entry points turn a request object into a built i and run it through request.l(),
 * wrapping any IOException in the package's own a_2 exception. Each one starts a builder from
 * request.e(), calls a(builder, request) to apply the User-Agent value and the header set from
 * request.o(), and finishes with builder.c(). Method a picks a builder call by the integer code
 * from request.d(). Method b always uses builder.a(), passes the result to b.i.b.a with
 * request.j() and request.k(), and deletes that file on failure. Method c wraps request.n() and
 * request.i() in a b.
 */
package com.meizu.cloud.pushsdk.b.e;

import com.meizu.cloud.pushsdk.b.c.e;
import com.meizu.cloud.pushsdk.b.c.i;
import com.meizu.cloud.pushsdk.b.c.j;
import com.meizu.cloud.pushsdk.b.c.k;

import java.io.IOException;

public final class a_2 {
    /**
     * Fallback User-Agent shared by every call, used only when request.h() is null; while it is
     * also null, no User-Agent is added.
     */
    public static String a = null;

    public static k a(com.meizu.cloud.pushsdk.b.a.b request) throws com.meizu.cloud.pushsdk.b.b.a_2 {
        try {
            i.a_2 builder = new i.a_2().a(request.e());
            a(builder, request);

            // configure the builder according to the request's method code
            switch (request.d()) {
                // A code outside 0 to 5 matches no case, so the builder keeps only what a(builder,
                // request) gave it; codes 0 and 4 use no-argument calls, and the rest pass
                // request.m().
                case 0:
                    builder = builder.a();
                    break;
                case 1:
                    builder = builder.a(request.m());
                    break;
                case 2:
                    builder = builder.c(request.m());
                    break;
                case 3:
                    builder = builder.b(request.m());
                    break;
                case 4:
                    builder = builder.b();
                    break;
                case 5:
                    builder = builder.d(request.m());
                    break;
            }
            i okRequest = builder.c();
            // A fresh e is attached to the request each time, just before request.l() runs the
            // built object.
            request.a(new e());
            return request.l().a(okRequest);
        } catch (IOException e) {
            throw new com.meizu.cloud.pushsdk.b.b.a_2(e);
        }
    }

    /**
     * When request.h() is null and the fallback is set, the fallback is handed to request.a(...)
     * and used as the header value; the request's own value always wins over the fallback.
     */
    public static void a(i.a_2 builder, com.meizu.cloud.pushsdk.b.a.b request) {
        if (request.h() != null) {
            builder.a("User-Agent", request.h());
        } else if (a != null) {
            request.a(a);
            builder.a("User-Agent", a);
        }

        com.meizu.cloud.pushsdk.b.c.c headers = request.o();
        if (headers != null) {
            builder.a(headers);
            // The request's User-Agent is added again only when the applied header set's b() lacks
            // that name, and never when only the fallback was used.
            if (request.h() != null && !headers.b().contains("User-Agent")) {
                builder.a("User-Agent", request.h());
            }
        }
    }

    /**
     * Same setup as a, but with no method code: the no-argument builder.a() is always used, and
     * the result goes to b.i.b.a before it is returned.
     */
    public static k b(com.meizu.cloud.pushsdk.b.a.b request) throws com.meizu.cloud.pushsdk.b.b.a_2 {
        try {
            i.a_2 builder = new i.a_2().a(request.e());
            a(builder, request);
            i okRequest = builder.a().c();
            request.a(new e());
            k response = request.l().a(okRequest);
            com.meizu.cloud.pushsdk.b.i.b.a(response, request.j(), request.k());
            return response;
        } catch (IOException e) {
            // remove the partially written file on failure
            try {
                // The path is request.j() plus the separator plus request.k(), so "dir" and
                // "f.apk" give dir/f.apk; cleanup errors are only printed, so the original
                // IOException is still rethrown.
                java.io.File file = new java.io.File(request.j() + java.io.File.separator + request.k());
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            throw new com.meizu.cloud.pushsdk.b.b.a_2(e);
        }
    }

    public static k c(com.meizu.cloud.pushsdk.b.a.b request) throws com.meizu.cloud.pushsdk.b.b.a_2 {
        try {
            i.a_2 builder = new i.a_2().a(request.e());
            a(builder, request);
            j body = request.n();
            // The body from request.n() and the value from request.i() are wrapped together in a
            // new b.
            builder = builder.a(new b(body, request.i()));
            i okRequest = builder.c();
            request.a(new e());
            return request.l().a(okRequest);
        } catch (IOException e) {
            throw new com.meizu.cloud.pushsdk.b.b.a_2(e);
        }
    }
}
