/*
 * Shows the user's referees in a plain RecyclerView.Adapter backed by a list that refreshDatas
 * replaces wholesale. Each cell_referal row shows the avatar, the nickname and the e-mail, and a
 * tap passes that referee to the callback. Because notifyDataSetChanged is used, every visible row
 * is rebound after each refresh.
 */
package fr.almefen.app.ui.mySpace.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dto.RefereeDto
import app.databinding.UserHeaderBinding
import fr.almefen.app.R

/**
 * The user's referees (the people this user is the referent of): avatar, nickname and e-mail.
 */
class ReferalListAdapter(private val onItemClick: (RefereeDto) -> Unit) :
    RecyclerView.Adapter<ReferalListAdapter.ViewHolder>() {

    private var referees: MutableList<RefereeDto> = mutableListOf()

    /** Replaces the whole list. */
    fun refreshDatas(items: MutableList<RefereeDto>) {
        // Keeps the caller's list object itself, so the caller must not change it later without
        // calling refreshDatas again.
        referees = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = referees.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.cell_referal, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val referee = referees[position]
        holder.binding.avatar.bindUser(referee.profilePicture, referee.nickname)
        holder.binding.titleText.text = referee.nickname
        holder.binding.subtitleText.text = referee.email
        // The click passes the referee that was bound to this row, and rebinding replaces the
        // listener.
        holder.binding.root.setOnClickListener { onItemClick(referee) }
    }

    class ViewHolder(val binding: UserHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
