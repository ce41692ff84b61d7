/*
 * Holds phone info and password; rememberMe defaults to true when omitted.
 */
package app.dto

data class LoginDto(

    val phoneInfo:String,

    val password:String,

    val rememberMe:Boolean = true,


)
