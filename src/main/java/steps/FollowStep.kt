package steps

/** The startup chain's follow pop-up; shown only while [alive] says the home screen is still there. */
class FollowStep(alive: () -> Boolean) : HandlerStep("follow", alive)
