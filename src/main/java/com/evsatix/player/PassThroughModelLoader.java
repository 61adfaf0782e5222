/*
 * Glide model loader whose fetcher returns the model itself as the loaded data. The unchecked cast
 * in loadData relies on Source extending Result. Priority is ignored, and cleanup and cancel do
 * nothing.
 */
package com.evsatix.player;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public class PassThroughModelLoader<Result, Source extends Result>
        implements ModelLoader<Source, Result> {

    @Override
    public DataFetcher<Result> getResourceFetcher(final Source model, int width, int height) {
        // A new fetcher is built for each request; width and height are not used.
        return new PassThroughFetcher<Source, Result>(model);
    }

    private static class PassThroughFetcher<Source, Result> implements DataFetcher<Result> {
        private final Source data;

        public PassThroughFetcher(Source data) {
            this.data = data;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Result loadData(Priority priority) throws Exception {
            return (Result) data;
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public String getId() {
            return "";
        }

        @Override
        public void cancel() {
            // Do nothing.
        }
    }

}
