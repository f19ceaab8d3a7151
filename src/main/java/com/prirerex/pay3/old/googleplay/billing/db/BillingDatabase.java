package com.prirerex.pay3.old.googleplay.billing.db;

import database.DatabaseBuilder;

import app.order.OrderDao;

public abstract class BillingDatabase extends DatabaseBuilder {

    /**
     * Implemented by BillingDatabase_Impl, which creates one DAO on first call and returns that
     * same instance afterwards.
     */
    public abstract OrderDao getBillingDao();
}
