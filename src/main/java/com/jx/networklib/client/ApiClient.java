package com.jx.networklib.client;

import j.d0;
import j.f0;
import j.y;

import java.util.List;
import java.util.Map;

import m.b_2;
import m.s.d_2;
import m.s.e_2;
import m.s.f_2;
import m.s.j_2;
import m.s.l_2;
import m.s.o_2;
import m.s.q;
import m.s.r;
import m.s.u;
import m.s.w;
import m.s.x;

public interface ApiClient {

    @e_2
    @o_2()
    b_2<String> post(@x String url, @d_2 Map<String, Object> objectMap);

    @e_2
    @o_2()
    b_2<String> post(@x String url, @d_2 Map<String, Object> objectMap, @j_2 Map<String, Object> heardMap);

    @f_2()
    b_2<String> get(@x String url);

    @f_2()
    b_2<String> get(@x String url, @u Map<String, Object> objectMap);

    @l_2
    @o_2()
    b_2<String> uploadForm(@x String url,
                                 @q List<y.b_2> images,
                                 @r Map<String, d0> requestBodyMap,
                                 @j_2 Map<String, Object> heardMap);

    @w
    @f_2
    b_2<f0> downloadFile(@x String fileUrl);
}
