/*
 * Collects the constants of the wanling device exchange: server port, request paths, expected
 * login values, result states and function names.
 */
package com.calnevio.device.http.wanling;

public interface Constant {

    /**
     * Every HttpService binds this one port, so only one server instance can hold it at a time.
     */
    int HTTP_PORT = 9988;

    /**
     * 请求接口的地址
     */
    interface PATH {
        //登录
        String AUTH = "/auth";
        String NAME = "test";
        String PW = "123";
        String CLIENT = "/client";
        //数据
        String DATA = "/data";
        //数据列表
        String DATA_LIST = "/datalist";
        //图片
        String IMAGE = "/image";
        String SSI = "ssi";
    }

    /**
     * 接口响应接口的执行结果
     */
    interface STAT {
        //接口执行成功
        String STAT_SUCC = "succ";
        //接口执行失败
        String STAT_FAIL = "fail";
    }

    /**
     * 接口功能
     */
    interface FUNC {
        //删除
        String FUNC_DEL = "delete";
        //修改
        String FUNC_UPDATE = "update";
        //查询
        String FUNC_QUERY = "query";
        //新建
        String FUNC_NEW = "new";

    }


}
