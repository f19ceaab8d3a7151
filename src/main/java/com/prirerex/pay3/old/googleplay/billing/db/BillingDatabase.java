/*
 * Room database declaration whose only DAO is the OrderDao returned by getBillingDao.
 */
package com.prirerex.pay3.old.googleplay.billing.db;

import androidx.room.RoomDatabase;

import app.order.OrderDao;

public abstract class BillingDatabase extends RoomDatabase {

    public abstract OrderDao getBillingDao();
}
