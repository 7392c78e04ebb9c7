package net.mellanor.bstats;

class Metrics$1 {}
