/*
 * Gives rewritten call sites a single static entry point: the builder and the client arrive as
 * arguments, and the client is set through a RestAdapterBuilderExtension so it ends up wrapped in
 * a ClientExtension.
 */
package com.alibaba.apmplus.agent.android.retrofit.extension;

import com.alibaba.classrewrite.agent.annotation.ReplaceCallSite;

import retrofit.RestAdapter;
import retrofit.client.Client;

public final class RestAdapterInstrumentation {

    @ReplaceCallSite
    public static RestAdapter.Builder wrapClient(RestAdapter.Builder builder, Client client) {
        RestAdapter.Builder builderExtension = new RestAdapterBuilderExtension(builder);
        return builderExtension.setClient(client);
    }

}
