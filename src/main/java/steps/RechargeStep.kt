package steps

/** The startup chain's recharge pop-up. */
class RechargeStep : HandlerStep("recharge")
