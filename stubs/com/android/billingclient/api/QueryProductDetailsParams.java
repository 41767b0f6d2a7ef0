/* Stand-in for Google Play Billing (not available here): the product ids a query asks for. */
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    final List<Product> productList;

    private QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Product> productList;

        private Builder() {
        }

        public Builder setProductList(List<Product> productList) {
            this.productList = productList;
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(productList);
        }
    }

    public static final class Product {
        final String productId;

        private Product(String productId) {
            this.productId = productId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;

            private Builder() {
            }

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                // The type is dropped here; the library keeps it with the product for the query.
                return this;
            }

            public Product build() {
                return new Product(productId);
            }
        }
    }
}
