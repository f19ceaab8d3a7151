package steps

/** The startup chain's daily task pop-up. */
class DailyTaskStep : HandlerStep("daily_task")
