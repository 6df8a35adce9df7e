package com.ralmevan.basics.entity;

/**
 * 应用响应的返回实体
 */
public class ResponseEntity<T> extends CommenResponse<ProjectObjResponseEntity<T>>{
}
