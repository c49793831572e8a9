/*
 * Wraps a Retrofit RestAdapter.Builder and forwards each overridden setter and build() to it. Only
 * setClient(Client) changes behaviour: it hands the wrapped builder a ClientExtension around the
 * given client, so that client's requests get recorded. Every setter returns the wrapped builder
 * rather than this wrapper, so calls chained on the result go straight to the original builder.
 */
package com.alibaba.apmplus.agent.android.retrofit.extension;

import com.alibaba.apmplus.agent.android.log.AgentLogger;
import com.alibaba.apmplus.agent.android.log.AgentLoggerFactory;

import java.util.concurrent.Executor;

import retrofit.Endpoint;
import retrofit.ErrorHandler;
import retrofit.Profiler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.Converter;

public class RestAdapterBuilderExtension extends RestAdapter.Builder {

    private static final AgentLogger log = AgentLoggerFactory.getLogger();

    /**
     * The builder that actually holds the configuration; this class keeps no settings of its own.
     */
    private RestAdapter.Builder builder;

    public RestAdapterBuilderExtension(RestAdapter.Builder builder) {
        this.builder = builder;
    }

    @Override
    public RestAdapter.Builder setEndpoint(String endpoint) {
        // Returns the wrapped builder, so a setClient chained after this call reaches the original
        // builder and is not wrapped.
        return builder.setEndpoint(endpoint);
    }

    @Override
    public RestAdapter.Builder setEndpoint(Endpoint endpoint) {
        return builder.setEndpoint(endpoint);
    }

    @Override
    public RestAdapter.Builder setClient(Client client) {
        log.debug("RestAdapterBuilderExtension.setClient() wrapping client " + client + " with new ClientExtension.");
        // Wraps on every call; a client that is already a ClientExtension would be wrapped a
        // second time.
        return builder.setClient(new ClientExtension(client));
    }

    @Override
    public RestAdapter.Builder setClient(Client.Provider clientProvider) {
        // A Client.Provider is passed on as given; only a plain Client instance receives the
        // ClientExtension wrapper.
        return builder.setClient(clientProvider);
    }

    @Override
    public RestAdapter.Builder setExecutors(Executor httpExecutor, Executor callbackExecutor) {
        return builder.setExecutors(httpExecutor, callbackExecutor);
    }

    @Override
    public RestAdapter.Builder setRequestInterceptor(RequestInterceptor requestInterceptor) {
        return builder.setRequestInterceptor(requestInterceptor);
    }

    @Override
    public RestAdapter.Builder setConverter(Converter converter) {
        return builder.setConverter(converter);
    }

    @Override
    public RestAdapter.Builder setProfiler(Profiler profiler) {
        return builder.setProfiler(profiler);
    }

    @Override
    public RestAdapter.Builder setErrorHandler(ErrorHandler errorHandler) {
        return builder.setErrorHandler(errorHandler);
    }

    @Override
    public RestAdapter.Builder setLog(RestAdapter.Log log) {
        return builder.setLog(log);
    }

    @Override
    public RestAdapter.Builder setLogLevel(RestAdapter.LogLevel logLevel) {
        return builder.setLogLevel(logLevel);
    }

    @Override
    public RestAdapter build() {
        return builder.build();
    }
}
