package steps

/** The startup chain's coupon pop-up. */
class CouponStep : HandlerStep("coupon")
