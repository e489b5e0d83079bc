package com.ixlatia.player.ui;

import g.a.a.c.i.c;
import g.a.a.c.i.h_2;

final class TopicCompleteListener<TResult> implements c<Void> {
    public static final TopicCompleteListener instance = new TopicCompleteListener();

    @Override
    public final void a(h_2<Void> task) {
    }
}
