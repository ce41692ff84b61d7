/*
 * Groups an alert's text, victim and injury flags, coordinates, type id and sharing options.
 */
package app.dto

data class AlertCreationDto(

    val description:String?,


    val isUserVictim:Boolean,


    val isUserInjured:Boolean,

    val lat:Double,

    val lng:Double,

    val alertTypeId:Int,

    val allowCloseUsers:Boolean,

    val allowGroups:List<Int>,



)
