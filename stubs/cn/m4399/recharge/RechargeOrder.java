// Stand-in for the 4399 operate center's recharge order.
package cn.m4399.recharge;

public class RechargeOrder {
}
